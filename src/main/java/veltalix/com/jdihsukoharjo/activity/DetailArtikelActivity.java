/*
 * Shows one article that arrives as JSON in the "data" intent extra. onCreate turns that JSON into
 * a ModelArtikel with Gson and fills the date, category and title labels from it. Glide loads the
 * image from a fixed upload folder plus the model's image name, and the HTML description is
 * rendered in a WebView. formateDateFromstring converts the stored yyyy-MM-dd date into a long
 * form; it is static, so it needs no activity instance.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.model.ModelArtikel;

public class DetailArtikelActivity extends AppCompatActivity {

    TextView tanggal, kategori, judul;
    WebView webView;
    ImageView imageView;
    ProgressBar progressBar;
    ModelArtikel modelArtikel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_berita);

        // The intent must carry the article JSON under "data"; every line below reads its fields
        // from this object.
        modelArtikel = new Gson().fromJson(getIntent().getStringExtra("data"), ModelArtikel.class);

        tanggal = findViewById(R.id.txtTanggal);
        kategori = findViewById(R.id.txtKategori);
        judul = findViewById(R.id.txtJudul);
        webView = findViewById(R.id.webIsi);
        progressBar = findViewById(R.id.progress_bar);
        imageView = findViewById(R.id.imageView);

        Glide.with(this)
                .load("http://docs.example/upload/images/informasi/" + modelArtikel.getGambar())
                .into(imageView);

        // The output pattern gives the day, then the full month name, then the year. A value that
        // does not match yyyy-MM-dd leaves this label blank.
        tanggal.setText(formateDateFromstring("yyyy-MM-dd", "dd MMMM yyyy", modelArtikel.getTanggal()));

        kategori.setText(modelArtikel.getKategori());
        judul.setText(modelArtikel.getJudul());
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDefaultFontSize(12);
        String deskripsi = modelArtikel.getDeskripsi();
        // The HTML is passed inline with a null base URL, so the page is not fetched from a server
        // and relative links have no base to resolve against.
        webView.loadDataWithBaseURL(null, deskripsi, "text/html", "UTF-8", null);
        progressBar.setVisibility(View.GONE);


    }

    // Reformats a date string using the Indonesian locale; returns "" when it cannot be parsed.
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){

        Date parsed = null;
        String outputDate = "";

        // Both formats use the id/ID locale, so month names in the output come out in that
        // locale's language.
        Locale loc = new Locale("id","ID");
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, loc);
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, loc);

        try {
            parsed = df_input.parse(inputDate);
            // parse reads only as much leading text as inputFormat needs, so extra text after the
            // date, such as a time, is ignored.
            outputDate = df_output.format(parsed);
        } catch (ParseException e) {}
        return outputDate;
    }
}
