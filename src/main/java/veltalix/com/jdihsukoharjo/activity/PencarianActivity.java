/*
 * Builds a search form. Each onResume calls isiList, which fetches the categories through Retrofit
 * and fills the spinner; the text fields take number, year and title. Two parallel lists hold
 * category ids and labels at matching positions, with a placeholder at index 0 whose id is "0".
 * The spinner listener copies the pair at the selected position into idKategori and kategori.
 * Tapping txtCari sends the chosen id and the three field values to HasilPencarianActivity, then
 * clears the form and reloads the categories.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.model.ModelKategori;
import veltalix.com.jdihsukoharjo.response.ResponseKategori;
import veltalix.com.jdihsukoharjo.rest.ApiCall;
import veltalix.com.jdihsukoharjo.rest.ApiInterfaces;

public class PencarianActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    Spinner spinnerKategori;
    EditText edtNomor, edtTahun, edtTentang;
    TextView txtCari;
    FloatingActionButton fab_wa;
    /**
     * Kept in step with valueKategori: index i in both lists describes the same category, and the
     * spinner position indexes both.
     */
    List<String> valueIdKategori = new ArrayList<>();
    List<String>valueKategori = new ArrayList<>();
    /**
     * Starts as "" and only the spinner listener overwrites it, so it holds "" until a selection
     * callback has run.
     */
    String idKategori = "";
    String kategori;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pencarian);
        progressDialog = new ProgressDialog(this);
        spinnerKategori = findViewById(R.id.spinnerKategori);
        edtNomor = findViewById(R.id.edtNomor);
        edtTahun = findViewById(R.id.edtTahun);
        edtTentang = findViewById(R.id.edtTentang);
        txtCari = findViewById(R.id.txtCari);
        fab_wa = findViewById(R.id.fab_wa);

        fab_wa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+620000000000"));
                startActivity(intent);
            }
        });

        spinnerKategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built over valueKategori. It is valid in
                // valueIdKategori only because isiList fills both lists together.
                idKategori = valueIdKategori.get(position);
                kategori = valueKategori.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        txtCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each text field is sent as a string, so an empty field arrives as "" rather than
                // null.
                Intent i = new Intent(PencarianActivity.this, HasilPencarianActivity.class);
                i.putExtra("kategori", idKategori);
                i.putExtra("nomor", edtNomor.getText().toString());
                i.putExtra("tahun", edtTahun.getText().toString());
                i.putExtra("judul", edtTentang.getText().toString());

                startActivity(i);

                // Clears the form after launching the results screen. Calling onResume directly
                // reruns isiList, which sets a new spinner adapter so the spinner starts again at
                // its first entry.
                idKategori = "";
                edtNomor.setText("");
                edtTahun.setText("");
                edtTentang.setText("");
                onResume();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Categories are fetched again every time the activity resumes, including the first start
        // after onCreate.
        isiList();
    }


    private void isiList() {
        showProgressDialog();
        ApiInterfaces apiInterfaces = ApiCall.getClient().create(ApiInterfaces.class);
        Call<ResponseKategori> call = apiInterfaces.kategori_produk();
        call.enqueue(new Callback<ResponseKategori>() {
            @Override
            public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {
                if (response.isSuccessful()){
                    ResponseKategori responseKategori = response.body();
                    // A null body or null data list throws inside this try and is reported with
                    // the connection toast instead of crashing.
                    try {
                        if (responseKategori.isSukses()){
                            dismissProgressDialog();
                            List<ModelKategori> modelKategori = responseKategori.getData();

                            // Clearing first stops the lists from growing on each reload. Both
                            // then start with the placeholder, so real categories begin at index
                            // 1. For example, with two categories returned, the ids become "0",
                            // id1, id2 and the labels become placeholder, name1, name2.
                            valueIdKategori.clear();
                            valueKategori.clear();
                            valueIdKategori.add(0, "0");
                            valueKategori.add(0,"-- Pilih Jenis Peraturan --");

                            for (int i = 0; i < modelKategori.size(); i++){
                                valueIdKategori.add(modelKategori.get(i).getId());
                                valueKategori.add(modelKategori.get(i).getKategori());

                            }
                            // ArrayAdapter keeps a reference to valueKategori as its data, so both
                            // lists must be complete before the adapter is made.
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PencarianActivity.this, android.R.layout.simple_spinner_item, valueKategori);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerKategori.setAdapter(arrayAdapter);

                        }else {
                            dismissProgressDialog();
                            Toast.makeText(PencarianActivity.this, "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        dismissProgressDialog();
                        Toast.makeText(PencarianActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseKategori> call, Throwable t) {
                dismissProgressDialog();
                // Network errors and response conversion failures end up here; the dialog is
                // closed first, then the connection toast is shown.
                Toast.makeText(PencarianActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Each isiList call shows this dialog, which cannot be cancelled; every callback path in
     * isiList closes it again.
     */
    private void showProgressDialog(){
        progressDialog.setMessage("Mohon tunggu...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * The isShowing check lets any callback path call this more than once without error.
     */
    private void dismissProgressDialog(){
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
