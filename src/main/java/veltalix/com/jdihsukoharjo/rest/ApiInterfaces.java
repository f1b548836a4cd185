package veltalix.com.jdihsukoharjo.rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import veltalix.com.jdihsukoharjo.response.ResponseArtikel;
import veltalix.com.jdihsukoharjo.response.ResponseBuku;
import veltalix.com.jdihsukoharjo.response.ResponseHasil;
import veltalix.com.jdihsukoharjo.response.ResponseKategori;
import veltalix.com.jdihsukoharjo.response.ResponseProduk;

/**
 * Retrofit endpoints, each a POST relative to the client's base URL. Methods without parameters
 * send no form body. The two form-encoded ones send their arguments as form fields, and Retrofit
 * leaves out any field passed as null. Each returned Call runs only once, so enqueue or execute it
 * a single time, or clone it.
 */
public interface ApiInterfaces {
    //Menampilkan Data Produk Hukum Kategori Produk Desa
    @POST("produk_desa")
    Call<ResponseProduk> produk_desa();

    //Menampilkan Data Produk Hukum Kategori Produk Kepaladesa
    @POST("produk_kepaladesa")
    Call<ResponseProduk> produk_kepaladesa();

    //Menampilkan Data Produk Hukum Kategori Produk Perbup
    @POST("produk_perbup")
    Call<ResponseProduk> produk_perbup();

    //Menampilkan Data Produk Hukum Kategori Produk Perda
    @POST("produk_perda")
    Call<ResponseProduk> produk_perda();

    //Menampilkan Data Artikel
    @POST("informasi")
    Call<ResponseArtikel> artikel();

    //Menampilkan Data Buku
    @POST("buku")
    Call<ResponseBuku> buku();

    //Menampilkan Data Kategori Produk Hukum
    @POST("kategori_produk")
    Call<ResponseKategori> kategori_produk();

    //Menampilkan Data Produk Hukum Berdasarkan Kategori
    @FormUrlEncoded
    @POST("produk_kategori")
    Call<ResponseProduk> produk_kategori(
            @Field("kategori") String kategori
    );

    //Menampilkan Data Hasil Pencarian
    @FormUrlEncoded
    @POST("pencariannew")
    Call<ResponseHasil> pencarian(
            @Field("kategori") String kategori,
            @Field("judul") String judul,
            @Field("nomor") String nomor,
            @Field("tahun") String tahun
    );
}
