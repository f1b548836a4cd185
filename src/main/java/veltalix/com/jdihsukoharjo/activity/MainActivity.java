/*
 * Hosts the main screen, with a bottom navigation bar that swaps fragments into rootLayout.
 * setupNavigationView selects the first menu item at start and sends every later selection through
 * selectFragment. selectFragment maps each menu id to a new fragment instance and passes it to
 * pushFragment, which replaces the current one. Two floating buttons open an external chat link or
 * the search screen, PencarianActivity.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import veltalix.com.jdihsukoharjo.R;
import veltalix.com.jdihsukoharjo.fragment.BukuFragment;
import veltalix.com.jdihsukoharjo.fragment.HomeFragment;
import veltalix.com.jdihsukoharjo.fragment.ProdukFragment;
import veltalix.com.jdihsukoharjo.fragment.ProfilFragment;
import veltalix.com.jdihsukoharjo.fragment.ScanFragment;

public class MainActivity extends AppCompatActivity {

    FrameLayout rootLayout;
    BottomNavigationView bottomNavigation;
    FloatingActionButton fab_search, fab_wa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        rootLayout = findViewById(R.id.rootLayout);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        fab_search = findViewById(R.id.fab_search);
        fab_wa = findViewById(R.id.fab_wa);

        fab_wa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with a web URL lets the system pick whatever app handles the link.
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+620000000000"));
                startActivity(intent);
            }
        });

        fab_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PencarianActivity.class);
                startActivity(intent);
            }
        });



        // Called last so the fields found above, including bottomNavigation, are set before the
        // listener is attached to it.
        setupNavigationView();
    }

    private void setupNavigationView() {
        // Looks up the same view as the bottomNavigation field again; if the layout lacks it, the
        // null check skips all navigation setup.
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        if (bottomNavigationView != null) {
            // Selecting item 0 directly fills rootLayout at start; without it the container stays
            // empty until the user taps an item.
            selectFragment(bottomNavigationView.getMenu().getItem(0));
            bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    selectFragment(item);
                    // Returning true tells the bar to show the tapped item as selected.
                    return true;
                }
            });
        }
    }

    protected void pushFragment(Fragment fragment){
        // A null fragment is ignored, and the current one stays in place.
        if (fragment==null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager!=null){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction!=null){
                // replace removes whatever fragment is in rootLayout and adds the new one. The
                // transaction is not put on the back stack, so Back does not return to the
                // previous tab.
                transaction.replace(R.id.rootLayout, fragment);
                transaction.commit();
            }
        }
    }

    private void selectFragment(MenuItem item) {
        // Marks the item checked so the bar highlights it even when this runs directly at start
        // rather than from a tap.
        item.setChecked(true);
        // Every selection builds a fresh fragment, so no tab keeps its state between switches.
        // action_tentang shows ScanFragment, and an id with no case changes nothing.
        switch (item.getItemId()){
            case R.id.action_beranda:
                pushFragment(new HomeFragment());
                break;
            case R.id.action_produk:
                pushFragment(new ProdukFragment());
                break;
            case R.id.action_buku:
                pushFragment(new BukuFragment());
                break;
            case R.id.action_tentang:
                pushFragment(new ScanFragment());
                break;
            case R.id.action_akun:
                pushFragment(new ProfilFragment());
                break;
        }
    }
}
