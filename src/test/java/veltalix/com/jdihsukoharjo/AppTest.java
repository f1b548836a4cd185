/*
 * Drives the app's screens under Robolectric against a local JdihServer that reads a JSON data
 * file. Each test starts the server on a free port, points ApiCall at it through the jdih.url
 * property and sets up MainActivity. Helpers wait for asynchronous replies by polling while idling
 * the main looper, find list rows, switch bottom-navigation tabs and follow started intents into
 * the next activity. The tests cover the Beranda lists, the product, book, about and account tabs,
 * searching, the WhatsApp buttons and the error paths.
 */
package veltalix.com.jdihsukoharjo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import jdih.JdihServer;
import veltalix.com.jdihsukoharjo.activity.DetailArtikelActivity;
import veltalix.com.jdihsukoharjo.activity.DetailBukuActivity;
import veltalix.com.jdihsukoharjo.activity.HasilPencarianActivity;
import veltalix.com.jdihsukoharjo.activity.MainActivity;
import veltalix.com.jdihsukoharjo.activity.PencarianActivity;
import veltalix.com.jdihsukoharjo.activity.ProdukActivity;
import veltalix.com.jdihsukoharjo.activity.WebActivity;
import veltalix.com.jdihsukoharjo.fragment.HomeFragment;
import veltalix.com.jdihsukoharjo.util.SharedPreferencesManager;

// Each job of the app, driven from MainActivity against the server stand-in (stubs/).
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    JdihServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. url() then reports the bound port followed by
        // the /api/ prefix.
        server = new JdihServer(0, "stubs/data.json");
        // This must be set before MainActivity is created, because ApiCall reads the property each
        // time it builds a client. The property stays set for the whole JVM, so each setUp resets
        // it after errorStatusClosesTheProgressDialog has changed it.
        System.setProperty("jdih.url", server.url());
        // setupActivity takes the activity through create, start and resume, so the Beranda tab is
        // showing when a test begins.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        // Stops the HTTP server so the next setUp can start a new one, which reads the data file
        // again.
        server.stop();
    }

    /**
     * Checks the condition every 10 ms for up to 10 seconds and fails with "timeout" after that.
     * ApiCall posts Retrofit callbacks to the main looper, and Robolectric runs them only when
     * that looper is idled. The idle after each sleep is therefore what lets replies reach the
     * screens. A condition that is already true returns at once, without any idle.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timeout", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int count(RecyclerView list) {
        // Gives -1 while no adapter is set, so a wait for a size, even 0, can't pass before the
        // list has been given its data.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    // the row at position of a list, once the list holds size rows
    static View row(RecyclerView list, int size, int position) throws InterruptedException {
        // Both checks are needed. An adapter can hold its rows before the RecyclerView has laid
        // them out, and findViewHolderForAdapterPosition gives null until then.
        waitFor(() -> count(list) == size && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // the page that a WebView shows: loadDataWithBaseURL's data as it is, loadData's as a data: URL, cut at its '#'
    static String page(View view) {
        // The split comes before Uri.decode. A '#' the app percent-encoded therefore survives into
        // the result, while a raw '#' would cut the page short. The article and book assertions,
        // whose text contains '#', depend on this.
        ShadowWebView web = shadowOf((WebView) view);
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : Uri.decode(web.getLastLoadData().data.split("#")[0]);
    }

    // the activity that a click in from started
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start. If nothing was started it returns null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent, so it sees the extras the click put
        // there. setup then takes it to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // a product row opens WebActivity on the product's link
    static void assertOpensDocument(Activity from, View row, String link) {
        // The clickable view is cardItem inside the row, not the row's root view.
        row.findViewById(R.id.cardItem).performClick();
        WebActivity web = next(from, WebActivity.class);
        // WebActivity passes its "url" extra straight to loadUrl, so this compares the link the
        // row sent with the expected document link.
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Selecting the item fires the navigation listener. The idle lets the fragment transaction
     * commit, so the fragment in rootLayout is the chosen tab's, and its root view is returned.
     */
    View tab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.rootLayout).getView();
    }

    @Test
    public void startShowsBottomNavigationOnBeranda() {
        // The five titles must appear in exactly this order. Beranda must be the checked item,
        // with HomeFragment shown in rootLayout.
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        String[] tabs = {"Beranda", "Produk", "Buku", "Tentang", "Akun"};
        assertEquals(tabs.length, menu.size());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], menu.getItem(i).getTitle().toString());
        }
        assertTrue(menu.findItem(R.id.action_beranda).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof HomeFragment);
    }

    @Test
    public void berandaListsArticlesAndTheFourProductKinds() throws Exception {
        // The Home screen fills five lists from separate requests that can finish in any order.
        // Each row call therefore waits for its own list to reach its size: 2 articles, then 2, 1,
        // 1 and 1 products.
        assertEquals("Sosialisasi Produk Hukum Daerah", text(row(main.findViewById(R.id.recyclerView), 2, 0), R.id.txtJudul));
        assertEquals("Pajak Daerah", text(row(main.findViewById(R.id.recyclerView1), 2, 0), R.id.txtJudul));
        assertEquals("Peraturan Bupati", text(row(main.findViewById(R.id.recyclerView2), 1, 0), R.id.txtKategori));
        // In this list the view named txtTanggal holds the number-and-year line, not a date.
        assertEquals("Nomor 2 Tahun 2023", text(row(main.findViewById(R.id.recyclerView3), 1, 0), R.id.txtTanggal));
        assertEquals("Penetapan Perangkat Desa", text(row(main.findViewById(R.id.recyclerView4), 1, 0), R.id.txtJudul));
    }

    @Test
    public void articleOpensItsDetailWithTheDateInIndonesian() throws Exception {
        // The tappable view in an article row is cardView.
        row(main.findViewById(R.id.recyclerView), 2, 0).findViewById(R.id.cardView).performClick();
        View detail = next(main, DetailArtikelActivity.class).getWindow().getDecorView();
        // The date is expected with a two-digit day and an Indonesian month name.
        assertEquals("05 Maret 2024", text(detail, R.id.txtTanggal));
        assertEquals("Berita", text(detail, R.id.txtKategori));
        assertEquals("Sosialisasi Produk Hukum Daerah", text(detail, R.id.txtJudul));
        // This content contains '#', so the assertion also checks how the detail screen hands the
        // text to its WebView.
        assertEquals("<p>Bagian Hukum mengadakan sosialisasi produk hukum daerah. #JDIHSukoharjo</p>",
                page(detail.findViewById(R.id.webIsi)));
    }

    @Test
    public void produkTabListsCategoriesAndACategoryItsProducts() throws Exception {
        // The Produk tab lists the five categories. Tapping the first row's linearLayout starts
        // ProdukActivity with the category id "1" under the "kategori" extra. The server's
        // produk_kategori answers with the products whose kategori field equals the posted value,
        // which here gives 2 rows.
        RecyclerView kategori = tab(R.id.action_produk).findViewById(R.id.recyclerView);
        row(kategori, 5, 0).findViewById(R.id.linearLayout).performClick();
        ProdukActivity produk = next(main, ProdukActivity.class);
        assertEquals("1", produk.getIntent().getStringExtra("kategori"));
        View first = row(produk.findViewById(R.id.recyclerView), 2, 0);
        assertEquals("Pajak Daerah", text(first, R.id.txtJudul));
        // The same document link can be reached from Beranda, the category list and the search
        // results. Each path opens WebActivity through the row's click.
        assertOpensDocument(produk, first, "http://docs.example/produk/perda-1-2020.pdf");
    }

    @Test
    public void productOpensItsDocument() throws Exception {
        // The first row of the first Beranda product list is expected to open the same document as
        // in the category test.
        assertOpensDocument(main, row(main.findViewById(R.id.recyclerView1), 2, 0), "http://docs.example/produk/perda-1-2020.pdf");
    }

    @Test
    public void bukuTabFiltersBooksByTitle() throws Exception {
        View buku = tab(R.id.action_buku);
        RecyclerView list = buku.findViewById(R.id.recyclerView);
        EditText search = buku.findViewById(R.id.editsearch);
        // The list must hold its 3 books before any typing, or the counts below would be checked
        // against a list that has not loaded yet.
        row(list, 3, 0);
        search.setText("HUKUM");
        // The count is checked right after setText with no waiting, so filtering runs on the main
        // thread without a server request. "HUKUM" matching 2 titles shows that the match ignores
        // case.
        assertEquals(2, count(list));
        search.setText("hukum adat");
        assertEquals(1, count(list));
        search.setText("");
        // Clearing the field brings back all 3 books.
        assertEquals(3, count(list));
    }

    @Test
    public void bookOpensItsDetailWithItsStatus() throws Exception {
        RecyclerView list = tab(R.id.action_buku).findViewById(R.id.recyclerView);
        // The tappable view in a book row is carView_buku.
        row(list, 3, 0).findViewById(R.id.carView_buku).performClick();
        View detail = next(main, DetailBukuActivity.class).getWindow().getDecorView();
        assertEquals("Hukum Tata Negara", text(detail, R.id.judul));
        assertEquals("Surakarta", text(detail, R.id.tempat));
        // The first book's status reads Dipinjam. The second's, checked below, reads Tersedia.
        assertEquals("Dipinjam", text(detail, R.id.status));
        assertEquals("<p>Pengantar hukum tata negara, bab #1 sampai #12.</p>", page(detail.findViewById(R.id.webView)));
        // The second click is in the same list. next takes this new intent because the first one
        // was already removed above.
        row(list, 3, 1).findViewById(R.id.carView_buku).performClick();
        assertEquals("Tersedia", text(next(main, DetailBukuActivity.class).getWindow().getDecorView(), R.id.status));
    }

    PencarianActivity pencarian() throws Exception {
        // The search screen opens from MainActivity's floating search button.
        main.findViewById(R.id.fab_search).performClick();
        return next(main, PencarianActivity.class);
    }

    @Test
    public void searchSendsTheFieldsAndListsTheMatches() throws Exception {
        PencarianActivity pencarian = pencarian();
        Spinner spinner = pencarian.findViewById(R.id.spinnerKategori);
        // The spinner gets its adapter only after the category request answers. It holds a prompt
        // at position 0 followed by the five categories, giving 6 entries.
        waitFor(() -> spinner.getAdapter() != null);
        assertEquals(6, spinner.getAdapter().getCount());
        assertEquals("-- Pilih Jenis Peraturan --", spinner.getAdapter().getItem(0));
        assertEquals("Peraturan Daerah", spinner.getAdapter().getItem(1));
        spinner.setSelection(1);
        // The idle runs any posted selection callback before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pencarian.findViewById(R.id.edtTentang)).setText("pajak");
        // txtCari sends the form. pencariannew needs kategori, judul, nomor and tahun all present
        // and treats an empty nomor or tahun as any. It matches judul as a case-insensitive part
        // of the title, so the chosen category with "pajak" gives one product.
        pencarian.findViewById(R.id.txtCari).performClick();
        HasilPencarianActivity hasil = next(pencarian, HasilPencarianActivity.class);
        View first = row(hasil.findViewById(R.id.recyclerView), 1, 0);
        assertEquals("Pajak Daerah", text(first, R.id.txtJudul));
        assertOpensDocument(hasil, first, "http://docs.example/produk/perda-1-2020.pdf");
    }

    @Test
    public void whatsappButtonsOpenTheChat() {
        // ProdukActivity and PencarianActivity are set up here with no extras. Each of the three
        // screens has its own fab_wa button.
        Activity[] activities = {main, Robolectric.setupActivity(ProdukActivity.class),
                Robolectric.setupActivity(PencarianActivity.class)};
        for (Activity activity : activities) {
            activity.findViewById(R.id.fab_wa).performClick();
            // The check is only that a click starts an ACTION_VIEW intent whose URI host is
            // api.whatsapp.com.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("api.whatsapp.com", intent.getData().getHost());
        }
    }

    @Test
    public void tentangTabShowsTheAboutPage() {
        // The Tentang tab's fragment view is itself a TextView, so its text is read directly, and
        // only one phrase is checked.
        assertTrue(((TextView) tab(R.id.action_tentang)).getText().toString().contains("Jaringan Dokumentasi dan Informasi Hukum"));
    }

    @Test
    public void akunTabShowsTheKeptNameAndNik() {
        // The values are saved before the tab is selected, because ProfilFragment reads them once,
        // when its view is created.
        SharedPreferencesManager preferences = new SharedPreferencesManager(main);
        preferences.saveSPString(SharedPreferencesManager.NAMA, "Sri Wahyuni");
        preferences.saveSPString(SharedPreferencesManager.NIK, "3311010101900001");
        View akun = tab(R.id.action_akun);
        assertEquals("Sri Wahyuni", text(akun, R.id.txtNama));
        assertEquals("3311010101900001", text(akun, R.id.txtNik));
    }

    @Test
    public void searchWithNothingFilledShowsADataError() throws Exception {
        PencarianActivity pencarian = pencarian();
        // With no field filled, the server's pencarian returns null, and a missing field does the
        // same, so the reply has sukses false. HasilPencarianActivity still starts and is expected
        // to show the data error toast.
        pencarian.findViewById(R.id.txtCari).performClick();
        next(pencarian, HasilPencarianActivity.class);
        waitFor(() -> "Terjadi Kesalahan Data!!".equals(ShadowToast.getTextOfLatestToast()));
    }

    // an error status from the server closes each screen's progress dialog
    @Test
    public void errorStatusClosesTheProgressDialog() throws Exception {
        // Dropping "api/" sends later requests outside the server's /api/ context, which
        // HttpServer answers with 404. Each screen therefore gets an error status instead of a
        // failed connection. Only clients built after this line see the change.
        System.setProperty("jdih.url", server.url().replace("api/", ""));
        tab(R.id.action_produk);
        // getLatestDialog is the dialog most recently shown, here the progress dialog of the tab
        // just opened. The wait passes once that screen dismisses it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tab(R.id.action_buku);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Robolectric.setupActivity(ProdukActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchScreenWithoutServerShowsAConnectionError() throws Exception {
        // With the server stopped, the search screen's category request can't connect. The test
        // expects the failure callback to show the connection toast.
        server.stop();
        pencarian();
        waitFor(() -> "Tidak bisa terkoneksi dengan server!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
