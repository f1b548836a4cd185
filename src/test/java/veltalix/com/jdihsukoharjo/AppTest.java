package veltalix.com.jdihsukoharjo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import jdih.JdihServer;
import veltalix.com.jdihsukoharjo.activity.MainActivity;
import veltalix.com.jdihsukoharjo.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    JdihServer server;

    @Before
    public void startServer() throws Exception {
        server = JdihServer.start(0, "stubs/data.json");
        System.setProperty("jdih.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timeout", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(5, menu.size());
        String[] tabs = {"Beranda", "Produk", "Buku", "Tentang", "Akun"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], menu.getItem(i).getTitle().toString());
        }
        assertTrue(menu.findItem(R.id.action_beranda).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof HomeFragment);
    }

    @Test
    public void beranda() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView artikel = main.findViewById(R.id.recyclerView);
        RecyclerView perda = main.findViewById(R.id.recyclerView1);
        waitFor(() -> count(artikel) == 2 && count(perda) == 2);
    }
}
