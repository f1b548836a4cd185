/*
 * Lists product results for any Activity, showing the title, category name and a number-and-year
 * line for each item. Tapping a card opens WebActivity with the product's link in a Bundle under
 * the "url" key.
 */
package veltalix.com.jdihsukoharjo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.activity.WebActivity;
import veltalix.com.jdihsukoharjo.model.ModelProduk;

public class AdapterHasil extends  RecyclerView.Adapter<AdapterHasil.MyViewHolder> {
	private List<ModelProduk> modelProdukList;
	int rowLayout;
	/**
	 * Used only to start WebActivity from a card tap.
	 */
	private Activity activity;

	public AdapterHasil(Activity activity, int rowLayout, List<ModelProduk> modelProdukList) {
		this.activity			= activity;
		this.rowLayout			= rowLayout;
		this.modelProdukList	= modelProdukList;
	}

	@Override
	public AdapterHasil.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlist_produk, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AdapterHasil.MyViewHolder holder, final int position) {
		final  ModelProduk modelProduk	= modelProdukList.get(position);
		holder.txtJudul.setText(modelProduk.getJudul());
		holder.txtKategori.setText(modelProduk.getNama_kategori());
		// For nomor 12 this reads "Nomor 12 Tahun " followed by the tahun value; a null field
		// appears as the text null.
		String nomortahun = "Nomor " + modelProduk.getNomor() + " Tahun " + modelProduk.getTahun();
		holder.txtTanggal.setText(nomortahun);

		holder.cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The link travels in a Bundle, so WebActivity finds it under the "url" key.
				Bundle bundle=new Bundle();
				bundle.putString("url", modelProduk.getLink());
				Intent intent=new Intent(activity,WebActivity.class);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return modelProdukList.size();
	}

	public class MyViewHolder extends  RecyclerView.ViewHolder {
		public ImageView image;
		public TextView txtTanggal, txtKategori, txtJudul;
		public CardView cardView;

		public MyViewHolder(View view) {
			super(view);
			cardView 	 	= view.findViewById(R.id.cardItem);
			image 			= view.findViewById(R.id.image);
			txtKategori 	= view.findViewById(R.id.txtKategori);
			txtTanggal 		= view.findViewById(R.id.txtTanggal);
			txtJudul 		= view.findViewById(R.id.txtJudul);
		}
	}
}
