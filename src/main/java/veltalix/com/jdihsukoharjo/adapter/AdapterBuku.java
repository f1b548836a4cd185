/*
 * Displays books in a list hosted by BukuFragment, with filtering by title and removal of items.
 * It keeps two lists: modelBukus, the caller's list that the RecyclerView shows, and arraylist, a
 * snapshot taken in the constructor. filter rebuilds the shown list from the snapshot, and
 * removeAt deletes from both. Tapping a card sends the book as JSON in the "data" extra to
 * DetailBukuActivity.
 */
package veltalix.com.jdihsukoharjo.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.activity.DetailBukuActivity;
import veltalix.com.jdihsukoharjo.fragment.BukuFragment;
import veltalix.com.jdihsukoharjo.model.ModelBuku;

public class AdapterBuku extends RecyclerView.Adapter<AdapterBuku.MyViewHolder> {
	/**
	 * Serves as Glide's lifecycle owner and as the starter of the detail activity.
	 */
	private BukuFragment fragment;
	private List<ModelBuku> modelBukus;
	// unfiltered copy used to restore the list in filter()
	private ArrayList<ModelBuku> arraylist;

	int rowLayout;

	public AdapterBuku(BukuFragment fragment, int rowLayout, List<ModelBuku> modelBukus) {
		this.fragment	 	= fragment;
		this.rowLayout 	 	= rowLayout;
		// Stored by reference, so filter and removeAt also change the list the caller passed in.
		this.modelBukus  	= modelBukus;
		this.arraylist 		= new ArrayList<>();
		// The snapshot is taken only here; items added to the caller's list later are missing from
		// it and vanish on the next filter call.
		this.arraylist.addAll(this.modelBukus);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlist_buku, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final AdapterBuku.MyViewHolder holder, final int position) {
		final ModelBuku modelBuku = modelBukus.get(position);

		Glide.with(fragment)
				.load("http://portal.example/upload/images/buku/" + modelBuku.getGambar())
				.into(holder.image);
		holder.txtJudul.setText(modelBuku.getJudul());
		// The author name fills the view named for a date.
		holder.txtTanggal.setText(modelBuku.getPengarang());
		holder.cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String buku = new Gson().toJson(modelBukus.get(position));
				Intent intent = new Intent(fragment.getContext(), DetailBukuActivity.class);
				intent.putExtra("data", buku);
				fragment.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return modelBukus.size();
	}

	/**
	 * Case-insensitive substring match of the title against the full snapshot, lowercased with the
	 * default locale. For "hukum", the title "Kitab Hukum Pidana" stays and "Tata Negara" is
	 * dropped; an empty query restores every snapshot item. A null charText throws at toLowerCase.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		modelBukus.clear();
		if (charText.length() == 0) {
			modelBukus.addAll(arraylist);
		} else {
			for (ModelBuku modelBuku : arraylist) {
				if (charText.length() != 0 && modelBuku.getJudul().toLowerCase(Locale.getDefault()).contains(charText)) {
					modelBukus.add(modelBuku);
				}
			}
		}
		// A full refresh, because any number of rows may have changed.
		notifyDataSetChanged();
	}

	/**
	 * Removes the shown item at position, then removes the same object from the snapshot so it
	 * does not reappear after filtering. position indexes the currently shown list, which may be
	 * filtered.
	 */
	public void removeAt(int position) {
		arraylist.remove(modelBukus.remove(position));
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, modelBukus.size());
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;
		public TextView txtTanggal, txtJudul;
		public CardView cardView;

		public MyViewHolder(View view) {
			super(view);
			image 	 		= view.findViewById(R.id.image);
			txtTanggal 		= view.findViewById(R.id.txtTanggal);
			txtJudul 		= view.findViewById(R.id.txtJudul);
			cardView 	 	= view.findViewById(R.id.carView_buku);
		}
	}
}
