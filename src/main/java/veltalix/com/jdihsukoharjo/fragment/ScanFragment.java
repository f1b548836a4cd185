/*
 * Displays the fragment_scan layout and nothing else. It inflates without attaching to the
 * container, so the fragment manager adds the view itself.
 */
package veltalix.com.jdihsukoharjo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import veltalix.com.jdihsukoharjo.R;

public class ScanFragment extends Fragment {

    public ScanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }
}
