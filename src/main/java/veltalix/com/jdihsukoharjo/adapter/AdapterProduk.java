/*
 * Renders ModelProduk entries as cards for a list hosted by a Fragment, and a tap on a card opens
 * the entry's link in WebActivity. RecyclerView creates rows through onCreateViewHolder, which
 * inflates recyclerlist_produk and caches its views in MyViewHolder. It fills rows through
 * onBindViewHolder and sizes the list with getItemCount. The fragment given to the constructor
 * supplies both the context for the Intent and the startActivity call.
 */
package veltalix.com.jdihsukoharjo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.activity.WebActivity;
import veltalix.com.jdihsukoharjo.model.ModelProduk;

public class AdapterProduk extends RecyclerView.Adapter<AdapterProduk.MyViewHolder> {

        int rowLayout;
        private List<ModelProduk> modelProdukList;
        private Fragment fragment;

        /**
         * Caches the card, image and three text views found once per inflated row, so scrolling
         * only rebinds text.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder  {

            public CardView cardView;
            public ImageView image;
            public TextView txtKategori, txtTanggal, txtJudul;

            public MyViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardItem);
                image    = itemView.findViewById(R.id.image);
                txtKategori = itemView.findViewById(R.id.txtKategori);
                txtTanggal = itemView.findViewById(R.id.txtTanggal);
                txtJudul = itemView.findViewById(R.id.txtJudul);

            }
        }

        /**
         * Stores the list by reference, so the counts and rows always reflect the caller's current
         * list contents.
         */
        public AdapterProduk(Fragment fragment, int rowLayout, List<ModelProduk> modelProdukList) {
            this.fragment = fragment;
            this.rowLayout = rowLayout;
            this.modelProdukList = modelProdukList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlist_produk, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final ModelProduk modelProduk = modelProdukList.get(position);

            holder.txtKategori.setText(modelProduk.getNama_kategori());
            holder.txtJudul.setText(modelProduk.getJudul());

            // An entry with nomor 7 shows "Nomor 7 Tahun " followed by its tahun value.
            String nomortahun = "Nomor "+modelProduk.getNomor()+" Tahun "+modelProduk.getTahun();
            holder.txtTanggal.setText(nomortahun);


            // The listener captures the final modelProduk of this bind, and rebinding installs a
            // new listener, so taps match the row's current item.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("url",modelProduk.getLink());
                    // The Intent is built from the fragment's context and launched through the
                    // fragment rather than through an Activity reference.
                    Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                    intent.putExtras(dataBundle);
                    fragment.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return modelProdukList.size();
        }

    }
