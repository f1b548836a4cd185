/*
 * Fixes ResponseData's item type to ModelArtikel so Gson can parse the list.
 */
package veltalix.com.jdihsukoharjo.response;

import veltalix.com.jdihsukoharjo.model.ModelArtikel;

public class ResponseArtikel extends ResponseData<ModelArtikel> {
}
