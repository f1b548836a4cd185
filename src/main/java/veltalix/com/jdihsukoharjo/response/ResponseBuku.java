/*
 * Fixes ResponseData's item type to ModelBuku so Gson can parse the list.
 */
package veltalix.com.jdihsukoharjo.response;

import veltalix.com.jdihsukoharjo.model.ModelBuku;

public class ResponseBuku extends ResponseData<ModelBuku> {
}
