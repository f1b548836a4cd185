/*
 * One library book from a server reply, with every value kept as a string, the year included. Gson
 * matches JSON keys to field names as written, so tempat_terbit and tahun_terbit must keep their
 * snake_case spelling. A renamed field would stay null without any error. The status text is shown
 * as-is on the book detail screen.
 */
package veltalix.com.jdihsukoharjo.model;

public class ModelBuku {
    private String gambar;
    private String status;
    private String judul;
    private String kode;
    private String pengarang;
    private String penerbit;
    private String tempat_terbit;
    private String tahun_terbit;
    private String isbn;
    private String deskripsi;

    public String getGambar() {
        return gambar;
    }

    public String getStatus() {
        return status;
    }

    public String getJudul() {
        return judul;
    }

    public String getKode() {
        return kode;
    }

    public String getPengarang() {
        return pengarang;
    }

    public String getPenerbit() {
        return penerbit;
    }

    public String getTempat_terbit() {
        return tempat_terbit;
    }

    public String getTahun_terbit() {
        return tahun_terbit;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getDeskripsi() {
        return deskripsi;
    }
}
