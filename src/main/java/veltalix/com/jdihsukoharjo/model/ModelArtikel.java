/*
 * One article from a server reply: image, date, category, title and description, all strings. Gson
 * fills the private fields by name, which is why there are only getters.
 */
package veltalix.com.jdihsukoharjo.model;

public class ModelArtikel {
    private String gambar;
    private String tanggal;
    private String kategori;
    private String judul;
    private String deskripsi;

    public String getGambar() {
        return gambar;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getKategori() {
        return kategori;
    }

    public String getJudul() {
        return judul;
    }

    public String getDeskripsi() {
        return deskripsi;
    }
}
