/*
 * Shows product categories as tappable rows for ProdukFragment. Each row shows the category name,
 * and a tap starts ProdukActivity with the category id in the "kategori" extra. ProdukActivity
 * reads that extra in onCreate to request the products of that category.
 */
package veltalix.com.jdihsukoharjo.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.activity.ProdukActivity;
import veltalix.com.jdihsukoharjo.fragment.ProdukFragment;
import veltalix.com.jdihsukoharjo.model.ModelKategori;

public class AdapterKategori extends RecyclerView.Adapter<AdapterKategori.MyViewHolder> {
	private List<ModelKategori> modelKategoriList;
	/**
	 * Supplies the context and starts ProdukActivity.
	 */
	private ProdukFragment fragment;
	int rowLayout;

	public AdapterKategori(ProdukFragment fragment, int rowLayout, List<ModelKategori> modelKategoriList) {
		this.fragment	 		= fragment;
		this.rowLayout 	 		= rowLayout;
		this.modelKategoriList  = modelKategoriList;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlist_kategori, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final ModelKategori modelKategori = modelKategoriList.get(position);

		holder.txtkategori.setText(modelKategori.getKategori());
		// The whole row layout takes the tap, not only the text.
		holder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(fragment.getContext(), ProdukActivity.class);
				// The key must match the "kategori" extra that ProdukActivity reads; the id is
				// sent, not the display name.
				intent.putExtra("kategori",modelKategori.getId());
				fragment.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return modelKategoriList.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txtkategori;
		public LinearLayout linearLayout;

		public MyViewHolder(View view) {
			super(view);
			linearLayout 	= view.findViewById(R.id.linearLayout);
			txtkategori 	= view.findViewById(R.id.txtkategori);

		}
	}
}
