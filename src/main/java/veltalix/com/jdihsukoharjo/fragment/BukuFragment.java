/*
 * Fetches the book list from the server each time the fragment resumes and shows it in a
 * single-column list, with a search box that filters it. onViewCreated wires the RecyclerView and
 * the search watcher. onResume calls isiList, which shows a blocking progress dialog and enqueues
 * the buku request. Its callback closes the dialog on every outcome, then either installs a new
 * AdapterBuku or shows a toast. The adapterBuku field is shared by that callback, which creates
 * it, and the text watcher, which filters through it.
 */
package veltalix.com.jdihsukoharjo.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import veltalix.com.jdihsukoharjo.adapter.AdapterBuku;
import veltalix.com.jdihsukoharjo.model.ModelBuku;
import veltalix.com.jdihsukoharjo.response.ResponseBuku;
import veltalix.com.jdihsukoharjo.rest.ApiCall;
import veltalix.com.jdihsukoharjo.rest.ApiInterfaces;

public class BukuFragment extends Fragment {
    /**
     * Created in onViewCreated, which runs before onResume, so isiList always finds a dialog to
     * show.
     */
    ProgressDialog progressDialog;
    private AdapterBuku adapterBuku;
    RecyclerView recyclerView;
    EditText editsearch;

    public BukuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buku, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        editsearch = view.findViewById(R.id.editsearch);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        editsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // the adapter exists only once the list has been loaded
                if (adapterBuku != null) {
                    // The whole current text is passed on each edit, so the adapter filters
                    // against the full query rather than the last keystroke.
                    adapterBuku.filter(s.toString());
                }
            }
        });
    }

    /**
     * Every return to this screen fetches the books again and replaces the adapter with one built
     * from the new data.
     */
    @Override
    public void onResume() {
        super.onResume();
        isiList();
    }

    private void isiList() {
        showProgressDialog();
        ApiInterfaces apiService = ApiCall.getClient().create(ApiInterfaces.class);
        Call<ResponseBuku> call = apiService.buku();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched directly here.
        call.enqueue(new Callback<ResponseBuku>() {
            @Override
            public void onResponse(Call<ResponseBuku> call, Response<ResponseBuku> response) {

                if (response.isSuccessful()){
                    ResponseBuku responseBuku = response.body();
                    // A null body makes isSukses throw, and that lands in the catch and shows the
                    // connection message.
                    try {
                        if (responseBuku.isSukses()==true) {
                            dismissProgressDialog();
                            List<ModelBuku> modelBukuList = responseBuku.getData();
                            // Assigning the field before setAdapter lets the search watcher filter
                            // this new list straight away.
                            adapterBuku = new AdapterBuku(BukuFragment.this, R.layout.recyclerlist_buku, modelBukuList);
                            recyclerView.setAdapter(adapterBuku);
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getContext(), "Terjadi Kesalahan Data!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        dismissProgressDialog();
                        Toast.makeText(getContext(), "Tidak bisa terkoneksi dengan server!",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An unsuccessful HTTP status only closes the dialog and shows no message.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBuku> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(recyclerView.getContext(), "Tidak bisa terkoneksi dengan server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProgressDialog() {
        progressDialog.setMessage("Mohon tunggu...");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the back key cannot close it; each branch of onResponse and onFailure
        // closes it instead.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The isShowing check makes a second call, or a call before any show, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
