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

	List<String> valueIdKategori = new ArrayList<String>();
	List<String> valueKategori = new ArrayList<String>();
	String kategori, idKategori = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pencarian);

		progressDialog = new ProgressDialog(this);
		spinnerKategori 	= (Spinner) findViewById(R.id.spinnerKategori);
		edtNomor 		= (EditText) findViewById(R.id.edtNomor);
		edtTahun 		= (EditText) findViewById(R.id.edtTahun);
		edtTentang 		= (EditText) findViewById(R.id.edtTentang);
		txtCari 		= (TextView) findViewById(R.id.txtCari);
		fab_wa 			= (FloatingActionButton) findViewById(R.id.fab_wa);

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
				idKategori  = valueIdKategori.get(position);
				kategori	= valueKategori.get(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		txtCari.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(PencarianActivity.this,HasilPencarianActivity.class);
				intent.putExtra("kategori", idKategori);
				intent.putExtra("nomor", edtNomor.getText().toString());
				intent.putExtra("tahun", edtTahun.getText().toString());
				intent.putExtra("judul", edtTentang.getText().toString());

				//Mengirim data berdasarkan intent
				startActivity(intent);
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
		isiList();
	}

	private void isiList() {
		showProgressDialog();
		valueIdKategori.clear();
		valueKategori.clear();
		ApiInterfaces getDataService	= ApiCall.getClient().create(ApiInterfaces.class);
		Call<ResponseKategori> call 	= getDataService.kategori_produk();
		call.enqueue(new Callback<ResponseKategori>() {
			@Override
			public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {
				if (response.isSuccessful()) {
					ResponseKategori kategori = response.body();
					try {
						if (kategori.isSukses()) {
							dismissProgressDialog();
							List<ModelKategori> modelKategoriList	= kategori.getData();

							//add items into spinner
							valueIdKategori.add(0, "0");
							valueKategori.add(0, "-- Pilih Jenis Peraturan --");
							for(int i = 0; i < modelKategoriList.size(); i++) {
								valueIdKategori.add(modelKategoriList.get(i).getId());
								valueKategori.add(modelKategoriList.get(i).getKategori());

							}
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(PencarianActivity.this, android.R.layout.simple_spinner_item, valueKategori);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							spinnerKategori.setAdapter(adapter);
						} else {
							dismissProgressDialog();
							Toast.makeText(PencarianActivity.this, "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						dismissProgressDialog();
						Toast.makeText(PencarianActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();					}
				}
			}

			@Override
			public void onFailure(Call<ResponseKategori> call, Throwable t) {
				dismissProgressDialog();
				Toast.makeText(PencarianActivity.this, "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();			}
		});
	}

	private void showProgressDialog() {
		progressDialog.setMessage("Mohon tunggu...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
