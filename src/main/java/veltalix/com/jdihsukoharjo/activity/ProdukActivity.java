/*
 * Shows the products of one category in a single-column list fetched from the server through
 * Retrofit. onCreate wires two floating buttons, reads the category key from the starting intent,
 * sets up the RecyclerView and then calls isiList. isiList shows a blocking progress dialog,
 * enqueues the request and fills the list from the asynchronous callback. The dialog is dismissed
 * on every path through the callbacks, whether the reply succeeds, reports an error flag, throws
 * while being read or fails outright.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.adapter.AdapterPeraturan;
import veltalix.com.jdihsukoharjo.adapter.AdapterProduk;
import veltalix.com.jdihsukoharjo.model.ModelProduk;
import veltalix.com.jdihsukoharjo.response.ResponseProduk;
import veltalix.com.jdihsukoharjo.rest.ApiCall;
import veltalix.com.jdihsukoharjo.rest.ApiInterfaces;

public class ProdukActivity extends AppCompatActivity {
	private AdapterProduk adapterProduk;
	RecyclerView recyclerView;
	ProgressDialog progressDialog;
	FloatingActionButton fab_wa, fab_search;

	/**
	 * Category key taken from the launching intent's "kategori" extra and sent as the request
	 * argument in isiList; it stays null if the extra is absent.
	 */
	String kategori;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_produk);
		recyclerView	= findViewById(R.id.recyclerView);
		progressDialog	= new ProgressDialog(this);
		fab_search		= findViewById(R.id.fab_search);
		fab_wa 			= findViewById(R.id.fab_wa);

		fab_wa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands a fixed external chat link to whatever app handles ACTION_VIEW.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+620000000000"));
				startActivity(intent);
			}
		});

		fab_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ProdukActivity.this, PencarianActivity.class);
				startActivity(intent);
			}
		});

		//mendapatkan kategori dari intent
		Intent intent= getIntent();
		// Must be read before isiList runs, because the request is built from this value.
		kategori=intent.getStringExtra("kategori");

		recyclerView.setHasFixedSize(true);

		// A span count of 1 lays the grid out as one column, like a plain vertical list.
		GridLayoutManager gridLayoutManager 	= new GridLayoutManager(getApplicationContext(), 1);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		isiList();
	}

	/**
	 * The request runs in the background and its callbacks arrive later on the main thread, so the
	 * list is filled only once the response comes back.
	 */
	private void isiList() {
		showProgressDialog();
		ApiInterfaces apiInterfaces	= ApiCall.getClient().create(ApiInterfaces.class);
		Call<ResponseProduk> call 		= apiInterfaces.produk_kategori(kategori);
		call.enqueue(new Callback<ResponseProduk>() {
			@Override
			public void onResponse(Call<ResponseProduk> call, Response<ResponseProduk> response) {
				// An HTTP error status skips the body entirely and only closes the dialog, with no
				// message shown.
				if (response.isSuccessful()) {
					ResponseProduk responseProduk = response.body();
					// Any exception while reading the body, such as a missing body, is reported
					// with the same connection message as a network failure.
					try {
						// The server's own success flag chooses between showing the data and a
						// data-error toast.
						if (responseProduk.isSukses()) {
							dismissProgressDialog();
							List<ModelProduk> modelProdukList	= responseProduk.getData();
							recyclerView.setAdapter(new AdapterPeraturan(ProdukActivity.this,R.layout.recyclerlist_produk, modelProdukList));
						} else {
							dismissProgressDialog();
							Toast.makeText(ProdukActivity.this, "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						dismissProgressDialog();
						Toast.makeText(ProdukActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();					}
				} else {
					dismissProgressDialog();
				}
			}

			// Runs when no usable response was obtained, for example on a network error.
			@Override
			public void onFailure(Call<ResponseProduk> call, Throwable t) {
				dismissProgressDialog();
				Toast.makeText(ProdukActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
			}
		});
		recyclerView.setAdapter(adapterProduk);
	}

	/**
	 * Not cancelable, so the user cannot dismiss it with back or an outside touch while the
	 * request runs.
	 */
	private void showProgressDialog() {
		progressDialog.setMessage("Mohon tunggu...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * The null and isShowing checks let every callback branch call this without error, even when
	 * the dialog is already closed.
	 */
	private void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
