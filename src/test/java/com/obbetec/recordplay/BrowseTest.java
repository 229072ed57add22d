/*
 * Robolectric tests of browsing while signed in: the home feed, the channel list and a channel's
 * home, categories, a programme page with paging, filters, order and favourite, locales, and
 * search with its history. Screens are read as a flat list of strings, made of visible texts plus
 * tagged items prefixed P:, C: and K:. The list is collected after forcing a layout large enough
 * that every row is bound. Tests wait for lists to fill because rows load their own data, and
 * server state is set up first through host.call.
 */
package com.obbetec.recordplay;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Fragments.CategoryFragment;
import com.obbetec.recordplay.Fragments.ChannelFragment;
import com.obbetec.recordplay.Fragments.ChannelListFragment;
import com.obbetec.recordplay.Fragments.LocaleFragment;
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Fragments.SearchFragment;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.ProjectDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** Lays the view out large enough for every row and returns what it shows: texts, then tagged programmes (P:), channels (C:) and categories (K:). */
    private static List<String> shown(Host host, View root) {
        host.idle();
        // A RecyclerView binds only the rows that fit, so an exact 5000 by 20000 pixel layout
        // makes it bind every row before collecting.
        root.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 5000, 20000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view is skipped with its whole subtree, matching what the user sees.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // The tag checks are separate ifs after the text check, so one view can add both its text
        // and a tagged entry.
        if (v.getTag() instanceof SambaCategoryModel) out.add("P:" + ((SambaCategoryModel) v.getTag()).name);
        if (v.getTag() instanceof ProjectDTO) out.add("C:" + ((ProjectDTO) v.getTag()).title);
        if (v.getTag() instanceof CategoryDTO) out.add("K:" + ((CategoryDTO) v.getTag()).name);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The expected entries appear in this order (others may come between). */
    private static void assertShows(List<String> shown, String... expected) {
        int at = 0;
        for (String e : expected) {
            // Each search starts after the previous match. For example, expecting [A, B] in [A, X,
            // B] finds A at 0 (at becomes 1), then B at index 1 of the sublist (at becomes 3).
            int i = shown.subList(at, shown.size()).indexOf(e);
            assertTrue(e + " missing in order from " + shown, i >= 0);
            at += i + 1;
        }
    }

    /** A view that carries the tag or the text, as the user sees it. */
    private static View find(View v, String what) {
        List<String> one = new ArrayList<>();
        // A container with children and no tag is never matched itself, so the click lands on a
        // tagged row or the text view, not on a layout wrapping it.
        if (v.getVisibility() == View.VISIBLE && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && v.getTag() == null)) {
            collect(v, one);
            // one holds the whole subtree's entries, so a tagged row matches before its children
            // are tried.
            if (one.contains(what)) return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what);
                if (f != null) return f;
            }
        return null;
    }

    private static Fragment drawer(Host host, HomeActivity home, int position) {
        ListView menu = home.findViewById(R.id.lvMenu);
        // Clicks a drawer row by position and returns whatever fragment the manager shows after
        // idling.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        host.idle();
        return home.mFragmentManager.GetCurrentFragment();
    }

    /** Waits until the fragment's list shows the entries (rows load their own data too), then returns what it shows. */
    private static List<String> loaded(Host host, Fragment fragment, int listId, String... entries) {
        RecyclerView list = fragment.getView().findViewById(listId);
        // waitUntil polls, and shown idles the looper each time so pending loads can finish
        // between polls.
        host.waitUntil(() -> list.getAdapter() != null && shown(host, list).containsAll(Arrays.asList(entries)));
        return shown(host, list);
    }

    private static JsonObject body(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            if (kv[k + 1] instanceof Number) o.addProperty((String) kv[k], (Number) kv[k + 1]);
            else if (kv[k + 1] instanceof Boolean) o.addProperty((String) kv[k], (Boolean) kv[k + 1]);
            else o.addProperty((String) kv[k], (String) kv[k + 1]);
        return o;
    }

    @Test
    public void homeFeedShowsEveryRowAndDropsEndedLive() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        String token = home.mSession.context.token, profile = home.mSession.profileId;
        // A resume point at 60000 ms on m06 feeds the Continuar assistindo row.
        host.call("POST", "media/postResumeMedia", token, body("profileId", profile, "mediaId", "m06", "resumeOn", 60000));
        // The current live entry ends a few seconds from now.
        host.server.setScheduleStart(System.currentTimeMillis() - 60 * 60000 + 10000);
        BottomNavigationView bar = home.findViewById(R.id.bvBottomBar);
        // performIdentifierAction selects the home tab as a tap would.
        bar.getMenu().performIdentifierAction(R.id.action_home, 0);
        host.idle();

        RecyclerView rows = home.findViewById(R.id.rvHome);
        List<String> feed = loaded(host, home.mFragmentManager.GetCurrentFragment(), R.id.rvHome, "Continuar assistindo", "Sugestões para você");
        // Expected order: live strip, channels, resume row, most viewed, programmes, suggestions,
        // most recent, then categories.
        assertShows(feed, "Canal Aurora", "Jornal da Manhã ao vivo", "Canal Horizonte", "Futebol Total ao vivo",
                "Canais", "C:Canal Aurora", "C:Canal Horizonte",
                "Continuar assistindo", "Rio Claro - Capítulo 3",
                "Mais vistos", "Futebol Total - Gols da rodada 10", "Futebol Total - Rodada 10",
                "Programas", "P:Jornal da Manhã", "P:Rio Claro", "P:Futebol Total", "P:Mar Aberto",
                "Sugestões para você", "P:Jornal da Manhã", "P:Aurora Entrevista",
                "Mais recentes", "Futebol Total - Rodada 11", "Jornalismo", "Novelas", "Esportes");

        // Refreshes run every 5 s, also after a system dialog briefly covered the screen; once the
        // entry has ended the next one takes its place.
        host.coverBriefly();
        // Each poll moves the main looper on by 5 s so the refresh timer fires, and the wait ends
        // once the ended live entry has left the list.
        assertTrue(host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return !shown(host, rows).contains("Jornal da Manhã ao vivo");
        }));
        // After the refresh the next entry, Rio Claro, sits under Canal Aurora.
        assertShows(shown(host, rows), "Canal Aurora", "Rio Claro", "Canal Horizonte", "Futebol Total ao vivo");
    }

    @Test
    public void channelListOpensTheChannelHome() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        Fragment channels = drawer(host, home, 1);
        assertTrue(channels instanceof ChannelListFragment);
        // The list shows exactly the two channels and nothing else.
        assertEquals(Arrays.asList("C:Canal Aurora", "C:Canal Horizonte"), shown(host, channels.getView()));

        find(channels.getView(), "C:Canal Horizonte").performClick();
        host.idle();
        Fragment channel = home.mFragmentManager.GetCurrentFragment();
        assertTrue(channel instanceof ChannelFragment);
        List<String> rows = loaded(host, channel, R.id.rvHome, "Programas");
        assertShows(rows, "Canal Horizonte", "Futebol Total ao vivo", "Mais vistos", "Futebol Total - Gols da rodada 10",
                "Programas", "P:Futebol Total", "P:Mar Aberto", "Mais recentes", "Novelas", "Esportes");
        // The channel home leaves out the other channel, the channel strip and the category that
        // does not belong to this channel.
        assertFalse(rows.contains("Canal Aurora") || rows.contains("Canais") || rows.contains("Jornalismo"));
    }

    @Test
    public void categoryListsItsProgrammes() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        Fragment category = drawer(host, home, 4);
        assertTrue(category instanceof CategoryFragment);
        // Drawer position 4 is a category, and its name becomes the header title.
        assertEquals("Novelas", ((TextView) home.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals(Arrays.asList("P:Rio Claro", "P:Mar Aberto"), shown(host, category.getView()));

        find(category.getView(), "P:Mar Aberto").performClick();
        host.idle();
        Fragment programme = home.mFragmentManager.GetCurrentFragment();
        assertTrue(programme instanceof SambaCategoryFragment);
        // The programme page shows channel, category and description before its episodes, newest
        // first.
        assertShows(loaded(host, programme, R.id.rvSambaCategory, "Mar Aberto - Capítulo 1"), "Canal Horizonte", "Novelas",
                "Novela de aventura em uma vila de pescadores.", "Mar Aberto - Capítulo 2", "Mar Aberto - Capítulo 1");
    }

    /** Opens a programme from the drawer's category row (position) as a user does. */
    private static SambaCategoryFragment programme(Host host, HomeActivity home, int position, String name) {
        find(drawer(host, home, position).getView(), "P:" + name).performClick();
        host.idle();
        return (SambaCategoryFragment) home.mFragmentManager.GetCurrentFragment();
    }

    private static int star(HomeActivity home) {
        ImageView star = home.findViewById(R.id.ivHeaderFavorite);
        // Returns the resource id the favourite star was drawn from, or 0 when the star is hidden.
        return star.getVisibility() == View.VISIBLE ? shadowOf(star.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void programmePagePagesFiltersOrdersAndKeepsFavourite() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        String token = home.mSession.context.token, profile = home.mSession.profileId;
        // The favourite and two resume points are set on the server before the page opens, so the
        // page must read them on load.
        host.call("POST", "media/postFavorite", token, body("profileId", profile, "categoryId", 22, "projectId", 2, "checkedFavorite", true));
        host.call("POST", "media/postResumeMedia", token, body("profileId", profile, "mediaId", "m13", "resumeOn", 1000));
        host.call("POST", "media/postResumeMedia", token, body("profileId", profile, "mediaId", "m01", "resumeOn", 1000));
        SambaCategoryFragment page = programme(host, home, 4, "Mar Aberto");
        RecyclerView list = page.getView().findViewById(R.id.rvSambaCategory);

        // Ten episodes first, the star closed; scrolling to the end loads the last page.
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0));
        // The first page gives 12 adapter items; scrolling to the end loads another page and
        // brings it to 15.
        assertEquals(12, list.getAdapter().getItemCount());
        // ic_estrela_fechado is the star shown while the programme is a favourite, and ic_estrela
        // the one shown after it is cleared.
        assertTrue(host.waitUntil(() -> star(home) == R.mipmap.ic_estrela_fechado));
        list.scrollBy(0, 100000);
        assertTrue(host.waitUntil(() -> list.getAdapter().getItemCount() == 15));

        // The resume strip holds this programme's resume points only.
        List<String> all = loaded(host, page, R.id.rvSambaCategory, "Continuar assistindo");
        assertShows(all, "Íntegras", "Trechos", "Mais recentes", "Continuar assistindo", "Mar Aberto - Capítulo 1",
                "Mar Aberto - Capítulo 2", "Mar Aberto - Capítulo 1", "Mar Aberto - Temporada 1, Capítulo 11",
                "Mar Aberto - Temporada 1, Capítulo 4", "Mar Aberto - Temporada 1, Capítulo 3", "Mar Aberto - Temporada 1, Capítulo 1");
        // The resume point on another programme's episode stays out of this page's strip.
        assertFalse(all.contains("Jornal da Manhã - Segunda-feira"));

        // The clips filter, then back to full episodes in the oldest-first order.
        find(list, "Trechos").performClick();
        // With clips only, the adapter shrinks to 3 items.
        assertTrue(host.waitUntil(() -> list.getAdapter().getItemCount() == 3));
        assertShows(shown(host, list), "Mar Aberto - Resumo da semana");
        find(list, "Íntegras").performClick();
        assertTrue(host.waitUntil(() -> list.getAdapter().getItemCount() == 12));
        find(list, "Mais recentes").performClick();
        android.widget.PopupMenu order = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with popup_category_two, which switches the
        // order to Mais antigos.
        shadowOf(order).getOnMenuItemClickListener().onMenuItemClick(order.getMenu().findItem(R.id.popup_category_two));
        assertTrue(host.waitUntil(() -> shown(host, list).indexOf("Mar Aberto - Temporada 1, Capítulo 1") >= 0));
        assertShows(shown(host, list), "Mais antigos", "Mar Aberto - Temporada 1, Capítulo 1", "Mar Aberto - Temporada 1, Capítulo 2");

        // The star clears the favourite on the server.
        home.findViewById(R.id.ivHeaderFavorite).performClick();
        assertTrue(host.waitUntil(() -> star(home) == R.mipmap.ic_estrela));
        // After the click, the server's favourites list for the profile is empty.
        assertEquals(0, host.call("GET", "media/getFavorites?profileId=" + profile, token, null).getAsJsonObject().getAsJsonArray("list").size());
    }

    @Test
    public void programmeWithoutMatchesShowsNotFound() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        // Aurora Entrevista starts with no favourite, so the star is the open one.
        SambaCategoryFragment page = programme(host, home, 3, "Aurora Entrevista");
        RecyclerView list = page.getView().findViewById(R.id.rvSambaCategory);
        loaded(host, page, R.id.rvSambaCategory, "Aurora Entrevista - Música regional");
        assertTrue(host.waitUntil(() -> star(home) == R.mipmap.ic_estrela));
        find(list, "Trechos").performClick();
        assertTrue(host.waitUntil(() -> shown(host, list).contains("Nenhuma mídia encontrada.")));
        // The adapter holds 3 items while the not-found text is shown.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void localeListsItsProgrammes() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        Fragment locale = drawer(host, home, 6);
        assertTrue(locale instanceof LocaleFragment);
        Spinner spinner = locale.getView().findViewById(R.id.spLocales);
        assertTrue(host.waitUntil(() -> spinner.getAdapter() != null));
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("São Paulo", spinner.getAdapter().getItem(0));
        assertEquals("Rio de Janeiro", spinner.getAdapter().getItem(1));
        // Before any choice the spinner shows a prompt that is not one of its two adapter items.
        assertEquals("Selecione sua localidade", ((TextView) spinner.getSelectedView()).getText().toString());
        RecyclerView programmes = locale.getView().findViewById(R.id.rvLocalePrograms);
        // No programme list exists until a locale is chosen.
        assertNull(programmes.getAdapter());

        spinner.setSelection(1);
        assertTrue(host.waitUntil(() -> programmes.getAdapter() != null));
        assertEquals(Arrays.asList("P:Rio Claro", "P:Aurora Entrevista", "P:Mar Aberto"), shown(host, programmes));
        spinner.setSelection(2);
        // setSelection(2) with two adapter items leaves the Rio de Janeiro programmes as they
        // were.
        assertEquals(Arrays.asList("P:Rio Claro", "P:Aurora Entrevista", "P:Mar Aberto"), shown(host, programmes));
    }

    private static SearchFragment search(Host host, HomeActivity home) {
        home.findViewById(R.id.ivHeaderSearch).performClick();
        host.idle();
        return (SearchFragment) home.mFragmentManager.GetCurrentFragment();
    }

    private static List<String> query(Host host, SearchFragment search, String text) {
        ((SearchView) search.getView().findViewById(R.id.svSearch)).setQuery(text, true);
        RecyclerView results = search.getView().findViewById(R.id.rvSearch);
        // Waits for either a result list or the no-results label.
        host.waitUntil(() -> results.getAdapter() != null || search.getView().findViewById(R.id.tvLabel1).getVisibility() == View.VISIBLE);
        return shown(host, search.getView());
    }

    @Test
    public void searchShowsMatchesAndRerunsAPastQuery() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        SearchFragment search = search(host, home);
        List<String> found = query(host, search, "novela");
        assertShows(found, "Vídeos", "Rio Claro - Capítulo 1", "Programas", "P:Rio Claro", "P:Mar Aberto", "Categorias", "Novelas");
        // No channel matches novela, so the Canais section is absent.
        assertFalse(found.contains("Canais"));
        assertShows(query(host, search, "canal"), "Canais", "C:Canal Aurora", "C:Canal Horizonte");

        search = search(host, home);
        ListView history = search.getView().findViewById(R.id.lvLastQueries);
        assertEquals(2, history.getAdapter().getCount());
        // The history lists past queries oldest first, so novela comes before canal.
        assertEquals("novela", history.getAdapter().getItem(0));
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        RecyclerView results = search.getView().findViewById(R.id.rvSearch);
        assertTrue(host.waitUntil(() -> results.getAdapter() != null));
        assertShows(shown(host, results), "Vídeos", "Programas", "Categorias", "Novelas");
    }

    @Test
    public void searchClearsAndKeepsTheLastTenQueriesWithHits() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        SearchFragment search = search(host, home);
        SearchView box = search.getView().findViewById(R.id.svSearch);
        RecyclerView results = search.getView().findViewById(R.id.rvSearch);

        query(host, search, "xyzw");
        // A query with no hits leaves no adapter and shows both no-result labels.
        assertNull(results.getAdapter());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.tvLabel1).getVisibility());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.tvLabel2).getVisibility());
        query(host, search, "novela");
        assertEquals(View.GONE, search.getView().findViewById(R.id.tvLabel1).getVisibility());
        // Clearing the text without submitting removes the results.
        box.setQuery("", false);
        assertNull(results.getAdapter());

        for (String text : new String[]{"canal", "jornal", "rio", "mar", "futebol", "capítulo", "aurora", "gols", "economia", "mar", "temporada"})
            assertTrue(text, query(host, search, text).size() > 1 && results.getAdapter() != null);
        ListView history = search(host, home).getView().findViewById(R.id.lvLastQueries);
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getCount(); i++) kept.add(history.getAdapter().getItem(i));
        // novela plus the eleven loop queries give eleven distinct queries with hits, since mar
        // repeats and keeps its first place; xyzw had no hits and is never kept. Keeping ten drops
        // the oldest, novela, which leaves canal through temporada in the order they were first
        // asked.
        assertEquals(Arrays.asList("canal", "jornal", "rio", "mar", "futebol", "capítulo", "aurora", "gols", "economia", "temporada"), kept);
    }
}
