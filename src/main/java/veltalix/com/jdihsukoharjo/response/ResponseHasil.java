/*
 * Fixes ResponseData's item type to ModelProduk, the same shape that ResponseProduk parses.
 */
package veltalix.com.jdihsukoharjo.response;

import veltalix.com.jdihsukoharjo.model.ModelProduk;

public class ResponseHasil extends ResponseData<ModelProduk> {
}
