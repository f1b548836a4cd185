/*
 * Fills the home screen with five independent lists fetched from the server: articles in
 * recyclerView and four groups of products in recyclerView1 to recyclerView4. onViewCreated gives
 * each list a single-column layout. onResume then starts five asynchronous Retrofit calls, one per
 * isiList method. Each callback touches only its own RecyclerView and may finish in any order, so
 * one failed request leaves the other lists as they are. A success builds a fresh adapter from the
 * returned data, while a false status flag, an exception while reading the body or a network
 * failure shows a toast instead.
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
import veltalix.com.jdihsukoharjo.adapter.AdapterArtikel;
import veltalix.com.jdihsukoharjo.adapter.AdapterProduk;
import veltalix.com.jdihsukoharjo.model.ModelArtikel;
import veltalix.com.jdihsukoharjo.model.ModelProduk;
import veltalix.com.jdihsukoharjo.response.ResponseArtikel;
import veltalix.com.jdihsukoharjo.response.ResponseProduk;
import veltalix.com.jdihsukoharjo.rest.ApiCall;
import veltalix.com.jdihsukoharjo.rest.ApiInterfaces;

public class HomeFragment extends Fragment {
    ProgressDialog pDialog;
    private AdapterArtikel adapterArtikel;
    private AdapterProduk adapterProduk;
    /**
     * recyclerView holds articles, and recyclerView1 to recyclerView4 hold the results of
     * produk_perda, produk_perbup, produk_desa and produk_kepaladesa, in that order.
     */
    RecyclerView recyclerView, recyclerView1, recyclerView2, recyclerView3, recyclerView4;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pDialog = new ProgressDialog(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        recyclerView3 = view.findViewById(R.id.recyclerView3);
        recyclerView4 = view.findViewById(R.id.recyclerView4);
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter
        // contents, so item changes do not force a full relayout of the view.
        recyclerView.setHasFixedSize(true);
        // Span count 1 gives a single column; the same three-step setup is repeated below for each
        // of the other four lists.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView1.setHasFixedSize(true);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());

        recyclerView2.setHasFixedSize(true);
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());

        recyclerView3.setHasFixedSize(true);
        GridLayoutManager layoutManager3 = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setItemAnimator(new DefaultItemAnimator());

        recyclerView4.setHasFixedSize(true);
        GridLayoutManager layoutManager4 = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView4.setLayoutManager(layoutManager4);
        recyclerView4.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onResume() {
        // All five requests start together on every resume, so returning to the screen reloads
        // every list and replaces each adapter as its answer arrives.
        super.onResume();
        isiList();
        isiList1();
        isiList2();
        isiList3();
        isiList4();
    }

    private void isiList() {
        // Each isiList method builds its own service from ApiCall.getClient(), and the calls run
        // in parallel rather than one after another.
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        Call<ResponseArtikel> call = apiService.artikel();
        call.enqueue(new Callback<ResponseArtikel>() {
            @Override
            public void onResponse(Call<ResponseArtikel> call, Response<ResponseArtikel> response) {

                // A non-successful HTTP status falls through with no toast, and the list keeps
                // whatever adapter it already had.
                if (response.isSuccessful()){
                    ResponseArtikel responseArtikel = response.body();
                    // The try covers a null body: calling isSukses on it throws, and the catch
                    // reports it as a connection problem.
                    try {
                        // isSukses is the server's own flag, so an HTTP success whose flag is
                        // false still counts as a data error and shows that toast.
                        if (responseArtikel.isSukses()==true) {
                            List<ModelArtikel> modelArtikelList = responseArtikel.getData();
                            // The adapter is passed straight to the view, with HomeFragment as
                            // host so that article taps can start activities from this fragment.
                            recyclerView.setAdapter(new AdapterArtikel(HomeFragment.this, R.layout.recyclerlist_artikel, modelArtikelList));
                        } else {
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseArtikel> call, Throwable t) {
                // onFailure covers transport problems such as no network or a timeout, and takes
                // the toast's context from the list view.
                Toast.makeText(recyclerView.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(adapterArtikel);
    }

    private void isiList1() {
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        // Regional regulations (perda) go to recyclerView1, while the response handling matches
        // the article list except for the model and adapter types.
        Call<ResponseProduk> call = apiService.produk_perda();
        call.enqueue(new Callback<ResponseProduk>() {
            @Override
            public void onResponse(Call<ResponseProduk> call, Response<ResponseProduk> response) {

                if (response.isSuccessful()){
                    ResponseProduk responseProduk = response.body();
                    try {
                        if (responseProduk.isSukses()==true) {
                            List<ModelProduk> modelProdukList = responseProduk.getData();

                            // Rows use AdapterProduk, whose cards open each entry's link in
                            // WebActivity through this fragment.
                            recyclerView1.setAdapter(new AdapterProduk(HomeFragment.this, R.layout.recyclerlist_produk, modelProdukList));

                        } else {
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProduk> call, Throwable t) {
                // The toast context comes from recyclerView1, the list this request feeds.
                Toast.makeText(recyclerView1.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
         recyclerView1.setAdapter(adapterProduk);
    }

    private void isiList2() {
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        // Same flow as isiList1, but the produk_perbup results fill recyclerView2.
        Call<ResponseProduk> call = apiService.produk_perbup();
        call.enqueue(new Callback<ResponseProduk>() {
            @Override
            public void onResponse(Call<ResponseProduk> call, Response<ResponseProduk> response) {

                if (response.isSuccessful()){
                    ResponseProduk responseProduk = response.body();
                    try {
                        if (responseProduk.isSukses()==true) {
                            List<ModelProduk> modelProdukList = responseProduk.getData();

                            recyclerView2.setAdapter(new AdapterProduk(HomeFragment.this, R.layout.recyclerlist_produk, modelProdukList));

                        } else {
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProduk> call, Throwable t) {
                // Transport errors for this request are reported through recyclerView2's context.
                Toast.makeText(recyclerView2.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView2.setAdapter(adapterProduk);
    }

    private void isiList3() {
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        // Same flow again, with the produk_desa results going to recyclerView3.
        Call<ResponseProduk> call = apiService.produk_desa();
        call.enqueue(new Callback<ResponseProduk>() {
            @Override
            public void onResponse(Call<ResponseProduk> call, Response<ResponseProduk> response) {

                if (response.isSuccessful()){
                    ResponseProduk responseProduk = response.body();
                    try {
                        if (responseProduk.isSukses()==true) {
                            List<ModelProduk> modelProdukList = responseProduk.getData();

                            recyclerView3.setAdapter(new AdapterProduk(HomeFragment.this, R.layout.recyclerlist_produk, modelProdukList));

                        } else {
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProduk> call, Throwable t) {
                Toast.makeText(recyclerView3.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView3.setAdapter(adapterProduk);
    }

    private void isiList4() {
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        // Same flow again, with the produk_kepaladesa results going to recyclerView4.
        Call<ResponseProduk> call = apiService.produk_kepaladesa();
        call.enqueue(new Callback<ResponseProduk>() {
            @Override
            public void onResponse(Call<ResponseProduk> call, Response<ResponseProduk> response) {

                if (response.isSuccessful()){
                    ResponseProduk responseProduk = response.body();
                    try {
                        if (responseProduk.isSukses()==true) {
                            List<ModelProduk> modelProdukList = responseProduk.getData();

                            recyclerView4.setAdapter(new AdapterProduk(HomeFragment.this, R.layout.recyclerlist_produk, modelProdukList));

                        } else {
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProduk> call, Throwable t) {
                Toast.makeText(recyclerView4.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView4.setAdapter(adapterProduk);
    }

}
