/*
 * Binds article items to cards in a list hosted by HomeFragment. Each card loads its image with
 * Glide from a fixed folder path plus the item's image name, and shows a reformatted date, the
 * category and the title. Tapping a card serializes that article to JSON with Gson and starts
 * DetailArtikelActivity with it under the "data" extra. The static formateDateFromstring helper
 * performs the date conversion using the Indonesian locale.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.activity.DetailArtikelActivity;
import veltalix.com.jdihsukoharjo.fragment.HomeFragment;
import veltalix.com.jdihsukoharjo.model.ModelArtikel;

public class AdapterArtikel extends RecyclerView.Adapter<AdapterArtikel.MyViewHolder> {
	/**
	 * Serves as Glide's lifecycle owner and as the starter of the detail activity, so image loads
	 * are tied to this fragment.
	 */
	private HomeFragment fragment;
	private List<ModelArtikel> artikels;
	int rowLayout;

	public AdapterArtikel(HomeFragment fragment, int rowLayout, List<ModelArtikel> artikels) {
		this.fragment	= fragment;
		this.rowLayout	= rowLayout;
		this.artikels	= artikels;
	}
	@Override
	public AdapterArtikel.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlist_artikel, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final ModelArtikel item = artikels.get(position);

		Glide.with(fragment)
				.load("http://portal.example/upload/images/informasi/" + item.getGambar())
				.into(holder.image);

		// Converts the server date from year-month-day to day, full month name and year; an
		// unparseable date shows as an empty label.
		String finalDate = formateDateFromstring( "yyyy-MM-dd", "dd MMMM yyyy", item.getTanggal());
		holder.txtTanggal.setText(finalDate);
		holder.txtKategori.setText(item.getKategori());
		holder.txtJudul.setText(item.getJudul());

		holder.cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// JSON lets the whole item travel as a single string extra.
				String artikel = new Gson().toJson(artikels.get(position));
				Intent intent = new Intent(fragment.getContext(), DetailArtikelActivity.class);
				intent.putExtra("data", artikel);
				fragment.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return artikels.size();
	}

	/**
	 * Parses inputDate with inputFormat and reformats it with outputFormat, both in the Indonesian
	 * locale so month names come out in Indonesian. With "dd MMMM yyyy" the month is written out
	 * in full. On ParseException the empty initial value is returned instead of throwing.
	 */
	public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){
		Date parsed;
		String outputDate = "";
		final Locale id 									= new Locale("id", "ID");

		SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, id);
		SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, id);

		try {
			parsed = df_input.parse(inputDate);
			outputDate = df_output.format(parsed);

		} catch (ParseException e) {
		}
		return outputDate;
	}
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;
		public TextView txtTanggal, txtKategori, txtJudul;
		public CardView cardView;

		public MyViewHolder(View view) {
			super(view);
			image 	 		= view.findViewById(R.id.image);
			txtTanggal 		= view.findViewById(R.id.txtTanggal);
			txtKategori 	= view.findViewById(R.id.txtKategori);
			txtJudul 		= view.findViewById(R.id.txtJudul);
			cardView 	 	= view.findViewById(R.id.cardView);
		}
	}
}
