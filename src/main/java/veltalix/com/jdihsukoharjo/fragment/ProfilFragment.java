/*
 * Shows the user's stored name and NIK. onCreateView inflates the layout. onViewCreated then finds
 * the two text views and fills them from SharedPreferencesManager.
 */
package veltalix.com.jdihsukoharjo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.util.SharedPreferencesManager;

public class ProfilFragment extends Fragment {
    TextView txtNama, txtNik;

    public ProfilFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profil, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The values are read only here, when the view is created. A value saved later shows only
        // after the view is created again, which is why the test saves them before it selects the
        // tab.
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        txtNama = view.findViewById(R.id.txtNama);
        txtNik = view.findViewById(R.id.txtNik);
        txtNama.setText(sharedPreferencesManager.getSPNama());
        txtNik.setText(sharedPreferencesManager.getSPNik());
    }
}
