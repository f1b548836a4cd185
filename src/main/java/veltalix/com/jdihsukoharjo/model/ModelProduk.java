/*
 * One legal product: title, category name, number, year and the link to its document. Tapping a
 * row opens that link in WebActivity.
 */
package veltalix.com.jdihsukoharjo.model;

public class ModelProduk {
    private String judul;
    private String nama_kategori;
    private String nomor;
    private String tahun;
    private String link;

    public String getJudul() {
        return judul;
    }

    public String getNama_kategori() {
        return nama_kategori;
    }

    public String getNomor() {
        return nomor;
    }

    public String getTahun() {
        return tahun;
    }

    public String getLink() {
        return link;
    }
}
