/*
 * Generic reply envelope for every endpoint. Subclasses name T so Gson knows the element type.
 * getData is null when the reply has no data key.
 */
package veltalix.com.jdihsukoharjo.response;

import java.util.List;

// Jawaban server: {"sukses": ..., "data": [...]}
public class ResponseData<T> {
    private boolean sukses;
    private List<T> data;

    public boolean isSukses() {
        return sukses;
    }

    public List<T> getData() {
        return data;
    }
}
