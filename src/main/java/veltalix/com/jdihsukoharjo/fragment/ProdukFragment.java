/*
 * Loads the product categories from the server each time the fragment resumes and lists them in
 * one column through AdapterKategori. isiList shows a non-cancelable progress dialog and enqueues
 * kategori_produk. Its callback closes the dialog on every outcome before either setting the
 * adapter or showing a toast. The dialog created in onViewCreated is shared by showProgressDialog
 * and dismissProgressDialog, so onViewCreated has to run before the first load.
 */
package veltalix.com.jdihsukoharjo.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.adapter.AdapterKategori;
import veltalix.com.jdihsukoharjo.model.ModelKategori;
import veltalix.com.jdihsukoharjo.response.ResponseKategori;
import veltalix.com.jdihsukoharjo.rest.ApiCall;
import veltalix.com.jdihsukoharjo.rest.ApiInterfaces;

public class ProdukFragment extends Fragment {
    ProgressDialog progressDialog;
    private AdapterKategori adapterKategori;
    RecyclerView recyclerView;

    public ProdukFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produk, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here, ahead of onResume, because isiList shows this dialog as its first step.
        progressDialog = new ProgressDialog(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // One span makes the grid behave as a plain vertical list of categories.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onResume() {
        // The categories are fetched again on every resume, and each success replaces the adapter.
        super.onResume();
        isiList();
    }

    private void isiList() {
        showProgressDialog();
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        Call<ResponseKategori> call = apiService.kategori_produk();
        // Retrofit delivers these callbacks on the main thread, so they may dismiss the dialog and
        // set the adapter directly.
        call.enqueue(new Callback<ResponseKategori>() {
            @Override
            public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {

                if (response.isSuccessful()){
                    ResponseKategori responseKategori = response.body();
                    try {
                        // A null body throws at isSukses and is handled by the catch, which closes
                        // the dialog and shows the connection message.
                        if (responseKategori.isSukses()==true) {
                            dismissProgressDialog();
                            List<ModelKategori> modelKategoriList = responseKategori.getData();
                            // The adapter receives this fragment as host together with the freshly
                            // returned list.
                            adapterKategori = new AdapterKategori(ProdukFragment.this, R.layout.recyclerlist_kategori, modelKategoriList);
                            recyclerView.setAdapter(adapterKategori);
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        dismissProgressDialog();
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-successful HTTP status closes the dialog without any message, leaving
                    // the list unchanged.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseKategori> call, Throwable t) {
                // The dialog is closed before the toast so that a network failure never leaves the
                // non-cancelable dialog on screen.
                dismissProgressDialog();
                Toast.makeText(recyclerView.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProgressDialog() {
        progressDialog.setMessage("Mohon tunggu...");
        progressDialog.setIndeterminate(false);
        // With cancel disabled, only dismissProgressDialog can remove the dialog, which is why
        // each callback path calls it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The null and isShowing checks let every callback branch call this without tracking
        // whether the dialog is still visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
