/*
 * Shows one book that arrives as JSON in the "data" intent extra. onCreate turns that JSON into a
 * ModelBuku with Gson and fills each label from the model's getters. Glide loads the cover from a
 * fixed folder plus the model's image name, and the HTML summary is rendered in a WebView.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.model.ModelBuku;

public class DetailBukuActivity extends AppCompatActivity {

    TextView judul, kode, pengarang, penerbit, tempat, tahun, isbn, status;
    ImageView imageView;
    /**
     * Holds the display label chosen from the status code before it is put on the status view.
     */
    String stats;
    WebView webView;
    ModelBuku modelBuku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_buku);

        // The "data" extra must hold the book JSON; all of the view setup below reads from this
        // object.
        modelBuku = new Gson().fromJson(getIntent().getStringExtra("data"), ModelBuku.class);

        imageView = findViewById(R.id.imageView);
        judul = findViewById(R.id.judul);
        kode = findViewById(R.id.kode);
        pengarang = findViewById(R.id.pengarang);
        penerbit = findViewById(R.id.penerbit);
        tempat = findViewById(R.id.tempat);
        tahun = findViewById(R.id.tahun);
        isbn = findViewById(R.id.isbn);
        status = findViewById(R.id.status);
        webView = findViewById(R.id.webView);

        Glide.with(this)
                .load("http://docs.example/upload/images/buku/" + modelBuku.getGambar())
                .into(imageView);

        // Status code "0" maps to "Dipinjam", and any other value, including "", maps to
        // "Tersedia". equals is called on the status itself, so the model's status must not be
        // null.
        if (modelBuku.getStatus().equals("0")){
            stats = "Dipinjam";
        }else {
            stats = "Tersedia";
        }

        judul.setText(modelBuku.getJudul());
        kode.setText(modelBuku.getKode());
        pengarang.setText(modelBuku.getPengarang());
        penerbit.setText(modelBuku.getPenerbit());
        tempat.setText(modelBuku.getTempat_terbit());
        tahun.setText(modelBuku.getTahun_terbit());
        isbn.setText(modelBuku.getIsbn());
        status.setText(stats);

        String ringkasan=modelBuku.getDeskripsi();
        webView.getSettings().setDefaultFontSize(12);
        // The summary HTML is given inline with a null base URL, so it is not loaded from a
        // server.
        webView.loadDataWithBaseURL(null,ringkasan,"text/html","UTF-8",null);



    }


}
