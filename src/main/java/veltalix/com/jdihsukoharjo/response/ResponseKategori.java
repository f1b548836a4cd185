/*
 * Fixes ResponseData's item type to ModelKategori so Gson can parse the list.
 */
package veltalix.com.jdihsukoharjo.response;

import veltalix.com.jdihsukoharjo.model.ModelKategori;

public class ResponseKategori extends ResponseData<ModelKategori> {
}
