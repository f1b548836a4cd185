/*
 * Fixes ResponseData's item type to ModelProduk for product list replies.
 */
package veltalix.com.jdihsukoharjo.response;

import veltalix.com.jdihsukoharjo.model.ModelProduk;

public class ResponseProduk extends ResponseData<ModelProduk> {
}
