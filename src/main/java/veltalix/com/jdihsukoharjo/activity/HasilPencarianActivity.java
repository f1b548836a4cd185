/*
 * Lists search results. onCreate reads the four search terms from the intent, sets up the
 * RecyclerView and calls isiList. isiList shows a blocking progress dialog and sends the terms
 * through the Retrofit pencarian call. In the asynchronous callback it either installs an
 * AdapterHasil over the returned ModelProduk list or shows a toast. Every callback path dismisses
 * the dialog, so it does not stay up after the request ends.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.adapter.AdapterHasil;
import veltalix.com.jdihsukoharjo.adapter.AdapterProduk;
import veltalix.com.jdihsukoharjo.model.ModelProduk;
import veltalix.com.jdihsukoharjo.response.ResponseHasil;
import veltalix.com.jdihsukoharjo.rest.ApiCall;
import veltalix.com.jdihsukoharjo.rest.ApiInterfaces;

public class HasilPencarianActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    private AdapterProduk adapterProduk;
    /**
     * Search terms copied from the intent extras; any extra the caller did not put stays null and
     * is passed to the request as null.
     */
    String kategori, nomor, tahun, judul;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_pencarian);

        recyclerView = findViewById(R.id.recyclerView);
        progressDialog = new ProgressDialog(this);

        Intent i = getIntent();
        kategori = i.getStringExtra("kategori");
        nomor = i.getStringExtra("nomor");
        tahun = i.getStringExtra("tahun");
        judul = i.getStringExtra("judul");

        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        isiList();
    }
    private void isiList() {
        showProgressDialog();
        ApiInterfaces apiInterfaces = ApiCall.getClient().create(ApiInterfaces.class);
        // The arguments go in the order category, title, number, year, which differs from the
        // order the extras were read above.
        Call<ResponseHasil> call = apiInterfaces.pencarian(kategori,judul,nomor,tahun);
        call.enqueue(new Callback<ResponseHasil>() {
            @Override
            public void onResponse(Call<ResponseHasil> call, Response<ResponseHasil> response) {
                if (response.isSuccessful()){
                    ResponseHasil responseHasil = response.body();
                    // The try also covers a null response body: isSukses on null throws and lands
                    // in the catch, which shows the connection toast.
                    try {
                        if (responseHasil.isSukses()){
                            dismissProgressDialog();
                            List<ModelProduk> modelProduk = responseHasil.getData();
                            // The adapter is built from the row layout and the returned list;
                            // setAdapter replaces whatever adapter the list had before.
                            AdapterHasil adapterHasil = new AdapterHasil(HasilPencarianActivity.this,R.layout.recyclerlist_produk,modelProduk);
                            recyclerView.setAdapter(adapterHasil);
                        }else {
                            dismissProgressDialog();
                            Toast.makeText(HasilPencarianActivity.this, "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        dismissProgressDialog();
                        Toast.makeText(HasilPencarianActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseHasil> call, Throwable t) {
                dismissProgressDialog();
            }
        });

        recyclerView.setAdapter(adapterProduk);
    }
    /**
     * The dialog cannot be cancelled, so Back does not close it; only dismissProgressDialog does.
     */
    private void showProgressDialog(){
        progressDialog.setMessage("Mohon tunggu...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * The isShowing check makes repeated calls harmless, so any callback path can call this
     * without tracking whether it already ran.
     */
    private void dismissProgressDialog(){
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
