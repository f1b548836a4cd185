/*
 * A product category as sent by the server: an id and its display name.
 */
package veltalix.com.jdihsukoharjo.model;

public class ModelKategori {
    private String id;
    private String kategori;

    public String getId() {
        return id;
    }

    public String getKategori() {
        return kategori;
    }
}
