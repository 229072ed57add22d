/*
 * Drives the app's profile screens end to end under Robolectric against the host's server: signing
 * in, choosing and adding profiles, marking favourite programmes, the user profile screen,
 * renaming profiles and the drawer's links. Each test builds its state through Host (accounts,
 * stored logins, direct server calls), starts the app, taps views and follows each newly started
 * activity with host.next(). Every host.waitUntil is asserted, so a condition that never comes
 * true fails the test instead of passing silently. The static helpers read views, dialogs and the
 * app's SharedPreferences so that what is shown can be compared with what the server holds.
 */
package com.obbetec.recordplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChooseFavoritesActivity;
import com.obbetec.recordplay.Activities.ChooseProfileActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Activities.LoginActivity;
import com.obbetec.recordplay.Fragments.LocaleFragment;
import com.obbetec.recordplay.Fragments.UserProfileFragment;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.Utils.RPAppSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own Host and sees no
     * account or stored login from another.
     */
    private final Host host = new Host();

    /** From the first start: the landing pages' login link, then the login screen, to the profiles. */
    private ChooseProfileActivity logInFromStart(String email) throws Exception {
        // The account's own name becomes the profile the chooser shows later, which is why callers
        // expect one profile named Ana.
        host.createAccount("Ana", email, "senha1234");
        Activity landing = host.startApp();
        ViewPager pages = landing.findViewById(R.id.vpLandingPages);
        // Index 2 is the third landing page; idling lets the page change settle before its login
        // link is looked up.
        pages.setCurrentItem(2);
        host.idle();
        pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.tvLogin).performClick();
        // host.next() gives the activity the previous tap started; these casts throw if another
        // screen opens, so they also check where navigation went.
        LoginActivity login = (LoginActivity) host.next();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText("senha1234");
        login.findViewById(R.id.tvLogin).performClick();
        return (ChooseProfileActivity) host.next();
    }

    private static ViewPager waitForPages(Host host, Activity screen, int count) {
        ViewPager pager = screen.findViewById(R.id.vpProfiles);
        // The null check comes first so the count is read only once an adapter exists; matching
        // the exact count also makes callers wait past an older, shorter list, as after adding a
        // profile.
        assertTrue(host.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count));
        return pager;
    }

    /** Types a name in the profile dialog that is showing and presses its Ok. */
    private static Dialog nameProfile(String name) {
        // Types into whichever dialog Robolectric recorded last. It is returned so the caller can
        // check whether it stayed open, as it does for a rejected name.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.tvButtonOk).performClick();
        return dialog;
    }

    private static String latestMessage() {
        // android.R.id.message is the framework's message view in an AlertDialog, so this reads
        // the text of the alert shown last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static SharedPreferences storage(Context c) {
        // Opens the same private preferences file the app writes, named by the storage_file
        // resource, so the assertions see what the app stored.
        return c.getSharedPreferences(c.getString(R.string.storage_file), Context.MODE_PRIVATE);
    }

    @Test
    public void choosingAProfileStoresItAndOpensFavoritesOnFirstAccessElseHome() throws Exception {
        ChooseProfileActivity choose = logInFromStart("ana@teste.com");
        ViewPager pager = waitForPages(host, choose, 1);
        // At first the account's name is the only profile, on the pager's first child.
        assertEquals("Ana", text(pager.getChildAt(0), R.id.tvName));
        pager.getChildAt(0).performClick();
        Activity favorites = host.next();
        assertTrue(favorites instanceof ChooseFavoritesActivity);
        SharedPreferences stored = storage(favorites);
        // Values are stored as strings: the index is "1" here while the session holds the Integer
        // 1, and storage_first_access is expected to read "2" after a profile is chosen.
        assertEquals("2", stored.getString(favorites.getString(R.string.storage_first_access), null));
        assertEquals("Ana", stored.getString(favorites.getString(R.string.storage_profile_name), null));
        assertEquals("1", stored.getString(favorites.getString(R.string.storage_profile_index), null));
        RPAppSession session = ((BaseActivity) favorites).mSession;
        // The profile id is made by the server, so the session is compared with whatever id was
        // stored instead of a fixed value.
        assertEquals(stored.getString(favorites.getString(R.string.storage_profile_id), null), session.profileId);
        assertEquals("Ana", session.profileName);
        assertEquals(Integer.valueOf(1), session.profileIndex);
        favorites.findViewById(R.id.tvAction).performClick();
        assertTrue(host.next() instanceof HomeActivity);

        // Not the first access: the profile leads to Home.
        stored.edit().clear().commit();
        // commit() writes at once, unlike apply(), so this start sees none of Ana's values; with
        // storeLogin's flag false, startApp lands on ChooseProfileActivity, as the cast below
        // requires.
        host.storeLogin(host.createAccount("Bia", "bia@teste.com", "senha1234"), false);
        choose = (ChooseProfileActivity) host.startApp();
        waitForPages(host, choose, 1).getChildAt(0).performClick();
        assertTrue(host.next() instanceof HomeActivity);
    }

    @Test
    public void addingProfilesFromTheCarouselChecksTheNameAndTheLimit() throws Exception {
        String token = host.createAccount("Ana", "ana@teste.com", "senha1234");
        host.storeLogin(token, false);
        Activity choose = host.startApp();
        ViewPager pager = waitForPages(host, choose, 1);

        choose.findViewById(R.id.ivAddProfile).performClick();
        // The two-letter name is refused and the dialog stays showing, so the next call types into
        // that same dialog, still the latest one.
        assertTrue(nameProfile("Jo").isShowing());
        nameProfile("Joana");
        waitForPages(host, choose, 2);
        // The new profile becomes the current page: index 1, after Ana at 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Joana", text(pager.getChildAt(1), R.id.tvName));
        // The server's profile list is checked too, not only the screen.
        assertEquals(2, host.call("GET", "media/getProfiles", token, null).getAsJsonObject().getAsJsonArray("list").size());

        // Three more adds make five profiles: Ana, Joana, Caio, Duda and Enzo.
        for (String name : new String[]{"Caio", "Duda", "Enzo"}) {
            choose.findViewById(R.id.ivAddProfile).performClick();
            nameProfile(name);
        }
        waitForPages(host, choose, 5);
        choose.findViewById(R.id.ivAddProfile).performClick();
        // With five profiles a sixth add shows the profile_limit message in place of the name
        // dialog.
        assertEquals(choose.getString(R.string.profile_limit), latestMessage());
    }

    /** The star over programme categoryId in the favourites grid, once its picture has loaded. */
    private static ImageView star(Host host, Activity screen, int categoryId) {
        RecyclerView grid = screen.findViewById(R.id.rvSubcategories);
        // A one-element array lets the lambda record the match, since a local captured by a lambda
        // must be effectively final.
        ImageView[] found = new ImageView[1];
        assertTrue(host.waitUntil(() -> {
            // Every laid-out row is scanned again each time the condition is polled, three
            // pictures per row.
            for (int row = 0; row < grid.getChildCount(); row++)
                for (int id : new int[]{R.id.ivSubcategoryImage1, R.id.ivSubcategoryImage2, R.id.ivSubcategoryImage3}) {
                    ImageView image = grid.getChildAt(row).findViewById(id);
                    // An image without a tag has not loaded yet and is skipped; if several match,
                    // the last one scanned is kept.
                    if (image.getTag() != null && ((SambaCategoryModel) image.getTag()).categoryId == categoryId)
                        found[0] = image;
                }
            return found[0] != null;
        }));
        return found[0];
    }

    private static int mark(ImageView star) {
        // The resource the drawable was created from, as Robolectric's shadow recorded it, tells
        // which star picture is shown without comparing bitmaps.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favoritesAreMarkedAndToggledThroughTheServer() throws Exception {
        ChooseProfileActivity choose = logInFromStart("ana@teste.com");
        // The token the app stored after logging in lets the test call the server as the same
        // user.
        String token = storage(choose).getString(choose.getString(R.string.storage_token), null);
        String profileId = host.call("GET", "media/getProfiles", token, null).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("_id").getAsString();
        JsonObject favorite = new JsonObject();
        favorite.addProperty("profileId", profileId);
        favorite.addProperty("categoryId", 12);
        favorite.addProperty("projectId", 1);
        favorite.addProperty("checkedFavorite", true);
        // The favourite is saved on the server before the favourites screen opens, so its mark
        // must come from the server: category 12 starts marked, 21 does not.
        host.call("POST", "media/postFavorite", token, favorite);

        waitForPages(host, choose, 1).getChildAt(0).performClick();
        Activity favorites = host.next();
        // ic_favorito_fechado is the marked picture and ic_favorito_aberto the unmarked one, as
        // the toggle below confirms.
        assertEquals(R.drawable.ic_favorito_fechado, mark(star(host, favorites, 12)));
        ImageView star = star(host, favorites, 21);
        assertEquals(R.drawable.ic_favorito_aberto, mark(star));

        star.performClick();
        // The picture changes only after the request, so it is polled; the server's list is then
        // read back to find category 21.
        assertTrue(host.waitUntil(() -> mark(star) == R.drawable.ic_favorito_fechado));
        String saved = host.call("GET", "media/getFavorites?profileId=" + profileId, token, null).toString();
        assertTrue(saved.contains("\"categoryId\":21"));

        // Refused by the server (signed out elsewhere): the mark stays.
        host.call("PUT", "app/logout", token, null);
        star.performClick();
        // The latest dialog right after the tap is taken as the request's busy dialog; once it
        // closes the request is over and the mark can be checked.
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(host.waitUntil(() -> !busy.isShowing()));
        assertEquals(R.drawable.ic_favorito_fechado, mark(star));

        // Backing out of the favourites screen leads to Home.
        host.back();
        assertTrue(host.next() instanceof HomeActivity);
    }

    /** Opens the drawer and taps its row at position (negative: counted from the end). */
    private static void drawerRow(Host host, HomeActivity home, int position) {
        // The header image opens the drawer before its list is read.
        home.findViewById(R.id.ivHeaderHome).performClick();
        ListView menu = home.findViewById(R.id.lvMenu);
        // With eight rows, -4 gives row 4 and -5 row 3.
        int row = position < 0 ? menu.getAdapter().getCount() + position : position;
        // performItemClick needs a row view, so one is built from the adapter; the row index
        // serves as both position and id.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        // Idling runs the click's queued work before the caller checks the result.
        host.idle();
    }

    /** The user profile screen, from the drawer header, with its profiles strip loaded. */
    private static View userProfile(Host host, HomeActivity home, int profiles) {
        drawerRow(host, home, 0);
        // The fragment changes after the click, so it is polled through the app's own fragment
        // manager.
        assertTrue(host.waitUntil(() -> home.mFragmentManager.GetCurrentFragment() instanceof UserProfileFragment));
        View screen = home.mFragmentManager.GetCurrentFragment().getView();
        RecyclerView strip = screen.findViewById(R.id.rvProfiles);
        // The strip has one child per profile, the account's own included.
        assertTrue(host.waitUntil(() -> strip.getChildCount() == profiles));
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent startedFrom(Host host, Activity screen) {
        Intent[] started = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // a newer start; the assignment inside the condition keeps the one found.
        assertTrue(host.waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null));
        return started[0];
    }

    @Test
    public void userProfileShowsTheAccountOpensTheWebPageAndSwitchesProfile() throws Exception {
        String token = host.createAccount("Maria Teste", "maria@teste.com", "senha1234");
        JsonObject name = new JsonObject();
        name.addProperty("name", "Joana");
        // Joana's id is kept to compare with the session after switching to her.
        String joana = host.call("POST", "media/postProfile", token, name).getAsJsonObject()
                .getAsJsonObject("obj").get("_id").getAsString();
        // With the flag true, startApp opens Home directly.
        host.storeLogin(token, true);
        HomeActivity home = (HomeActivity) host.startApp();

        View screen = userProfile(host, home, 2);
        assertEquals("Maria Teste", text(screen, R.id.tvName));
        assertEquals("maria@teste.com", text(screen, R.id.tvEmail));
        // A new account shows these texts for a free user with a pending account.
        assertEquals("Gratuito", text(screen, R.id.tvUserType));
        assertEquals("Pendente", text(screen, R.id.tvAccountType));
        screen.findViewById(R.id.tvUpdateAccount).performClick();
        Intent web = startedFrom(host, home);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Only the prefix is compared, since the token in the page address comes from the server.
        assertTrue(web.getDataString().startsWith("http://localhost:8089/web/trial?token=web"));

        RecyclerView strip = screen.findViewById(R.id.rvProfiles);
        assertEquals("Joana", text(strip.getChildAt(1), R.id.tvName));
        // Tapping Joana starts a new HomeActivity, and both the session and the stored id switch
        // to her id.
        strip.getChildAt(1).performClick();
        home = (HomeActivity) host.next();
        assertEquals(joana, home.mSession.profileId);
        assertEquals(joana, storage(home).getString(home.getString(R.string.storage_profile_id), null));

        // A paid user: its product, and the account page.
        host.server.setUserType("maria@teste.com", "Premium");
        home = (HomeActivity) host.startApp();
        screen = userProfile(host, home, 2);
        assertEquals("Assinante", text(screen, R.id.tvUserType));
        assertEquals("Premium", text(screen, R.id.tvAccountType));
        screen.findViewById(R.id.tvUpdateAccount).performClick();
        // For the paid user the same link opens the account page in place of the trial page.
        assertTrue(startedFrom(host, home).getDataString().startsWith("http://localhost:8089/web/account?token=web"));
    }

    @Test
    public void updateProfilesRenamesOnlyWhenTheServerAgreesAndAdds() throws Exception {
        String token = host.createAccount("Maria Teste", "maria@teste.com", "senha1234");
        JsonObject name = new JsonObject();
        name.addProperty("name", "Joana");
        host.call("POST", "media/postProfile", token, name);
        host.storeLogin(token, true);
        HomeActivity home = (HomeActivity) host.startApp();
        // tvUpdateProfiles opens a separate activity with one row per profile.
        userProfile(host, home, 2).findViewById(R.id.tvUpdateProfiles).performClick();
        Activity update = host.next();
        RecyclerView rows = update.findViewById(R.id.rvProfiles);
        assertTrue(host.waitUntil(() -> rows.getChildCount() == 2));
        // The first row, the account's own profile, offers no rename.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tvUpdateName).getVisibility());

        rows.getChildAt(1).findViewById(R.id.tvUpdateName).performClick();
        // The rename dialog starts filled with the current name.
        assertEquals("Joana", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).getText().toString());
        nameProfile("Joana Silva");
        // The row and the server's list are each checked after a wait, since the rename goes
        // through the server.
        assertTrue(host.waitUntil(() -> text(rows.getChildAt(1), R.id.tvName).equals("Joana Silva")));
        assertTrue(host.call("GET", "media/getProfiles", token, null).toString().contains("\"Joana Silva\""));

        for (String added : new String[]{"Caio", "Duda", "Enzo"}) {
            update.findViewById(R.id.ivAddProfile).performClick();
            nameProfile(added);
            // The expected count is one more than the adapter holds right after the name is
            // submitted.
            int count = rows.getAdapter().getItemCount() + 1;
            assertTrue(host.waitUntil(() -> rows.getAdapter().getItemCount() == count));
        }
        // The fifth row now shows Enzo, so another add must hit the profile_limit message.
        assertTrue(host.waitUntil(() -> text(rows.getChildAt(4), R.id.tvName).equals("Enzo")));
        update.findViewById(R.id.ivAddProfile).performClick();
        assertEquals(update.getString(R.string.profile_limit), latestMessage());

        // Refused by the server (signed out elsewhere): the name stays.
        host.call("PUT", "app/logout", token, null);
        rows.getChildAt(1).findViewById(R.id.tvUpdateName).performClick();
        nameProfile("Outro Nome");
        // As in the favourites test, the latest dialog is the busy one; after it closes the row
        // must still show the old name.
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(host.waitUntil(() -> !busy.isShowing()));
        assertEquals("Joana Silva", text(rows.getChildAt(1), R.id.tvName));
    }

    /**
     * The qualifiers give a small screen held sideways, so only a couple of rows fit and the list
     * has to scroll and rebind rows.
     */
    @Test
    @Config(qualifiers = "w470dp-h280dp-land")
    public void updateProfilesLetsAProfileBeRenamedAgainAfterScrolling() throws Exception {
        String token = host.createAccount("Maria Teste", "maria@teste.com", "senha1234");
        // Four profiles plus the account's own make five rows.
        for (String added : new String[]{"Joana", "Caio", "Duda", "Enzo"}) {
            JsonObject name = new JsonObject();
            name.addProperty("name", added);
            host.call("POST", "media/postProfile", token, name);
        }
        host.storeLogin(token, true);
        HomeActivity home = (HomeActivity) host.startApp();
        userProfile(host, home, 5).findViewById(R.id.tvUpdateProfiles).performClick();
        RecyclerView rows = host.next().findViewById(R.id.rvProfiles);
        // Only some rows are laid out on this screen, so the wait is for any child.
        assertTrue(host.waitUntil(() -> rows.getChildCount() > 0));

        // A small phone held sideways shows two rows: scrolled to the last and renamed, it can be renamed again.
        rows.scrollBy(0, 100000);
        host.idle();
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tvUpdateName).performClick();
        nameProfile("Enzo Lima");
        // The row view may be rebound after the rename, so the last child is looked up again on
        // every poll and again below.
        assertTrue(host.waitUntil(() -> text(rows.getChildAt(rows.getChildCount() - 1), R.id.tvName).equals("Enzo Lima")));
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.tvUpdateName).getVisibility());
    }

    @Test
    public void drawerLinksOpenTheirPagesAndTheLocaleRowItsScreen() throws Exception {
        HomeActivity home = host.startSignedIn();
        // Counted from the end of the drawer list: -4, -3 and -2 open web pages ending in terms,
        // policy and help, and -5 opens the locale screen inside Home.
        int[] rows = {-4, -3, -2};
        String[] pages = {"terms", "policy", "help"};
        for (int i = 0; i < rows.length; i++) {
            drawerRow(host, home, rows[i]);
            Intent page = startedFrom(host, home);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Each page address is compared in full, the server's web base followed by the page
            // name.
            assertEquals("http://localhost:8089/web/" + pages[i], page.getDataString());
        }
        drawerRow(host, home, -5);
        assertTrue(home.mFragmentManager.GetCurrentFragment() instanceof LocaleFragment);
    }
}
