/*
 * Robolectric tests that drive the home screen, the video context menu, the playlist chooser and
 * the My Lists tab against a stub server, and check both what the screens show and what the server
 * has stored. Each test starts signed in through Host, seeds server state over HTTP calls, taps
 * views directly and then waits on Host until asynchronous loads settle. The helpers share the
 * session's profile id and token, so every request and query is made for the same signed-in
 * profile. The row helper forces a RecyclerView layout so that a row's view exists before it is
 * tapped.
 */
package com.obbetec.recordplay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbetec.recordplay.Activities.ChoosePlaylistActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Fragments.MyTVFragment;
import com.obbetec.recordplay.Fragments.PlaylistFragment;
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.event.SambaEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Stub server and app launcher; its waitUntil, idle, next and back calls drive and synchronise
     * every step.
     */
    private Host host;
    /**
     * Home activity of the signed-in session; its session supplies the profile id and token used
     * by all server calls.
     */
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        // Empties the player event bus before each test, so every test starts without
        // subscriptions left by an earlier one.
        SambaEventBus.clear();
        host = new Host();
        home = host.startSignedIn();
    }

    /** The view of a RecyclerView row, scrolled into place. */
    private View row(RecyclerView list, int position) {
        // Waits until the adapter exists and holds more than position items, because asking for a
        // row that has not loaded yet would give no view holder.
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        // Measures and lays out the list again at its current size so the view holder for the
        // scrolled-to position gets bound; without this, findViewHolderForAdapterPosition returns
        // null and the next line fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment shown() {
        // Runs pending main-looper work first so a fragment transaction that is still queued is
        // committed before the current fragment is read.
        host.idle();
        return home.mFragmentManager.GetCurrentFragment();
    }

    /** Picks an item of the popup menu last shown, as the user's tap does. */
    private void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the chosen item, which is the path a real
        // tap would take.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        // Lets the work started by the menu action run before the caller checks its effect.
        host.idle();
    }

    /** Names a new playlist on the playlist chooser and confirms; returns the name dialog. */
    private static Dialog newPlaylist(ChoosePlaylistActivity choose, String name) {
        choose.findViewById(R.id.tvNewCategory).performClick();
        // The name dialog is the latest dialog shown, because the click above opens it
        // synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.tvButtonOk).performClick();
        // Returned so a caller can check that a rejected name leaves the dialog open.
        return dialog;
    }

    /** Stores state on the stub server for the signed-in profile, as another device of the user would. */
    private void seed(String path, Object... fields) throws Exception {
        // Fields come in name, value pairs, so fields must have an even length; a value that is
        // neither Boolean nor Number is cast to String and throws for any other type.
        JsonObject body = new JsonObject();
        body.addProperty("profileId", home.mSession.profileId);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Boolean)
                body.addProperty((String) fields[i], (Boolean) fields[i + 1]);
            else if (fields[i + 1] instanceof Number)
                body.addProperty((String) fields[i], (Number) fields[i + 1]);
            else
                body.addProperty((String) fields[i], (String) fields[i + 1]);
        }
        // Sent with the session token, so the stored state belongs to the same profile the app
        // reads.
        host.call("POST", path, home.mSession.context.token, body);
    }

    private JsonObject playlist(int index) throws Exception {
        // Index follows the server's list order; in these tests a playlist created in the app
        // comes after one that was seeded.
        return serverList("media/getUserVideoPlaylists", "list").get(index).getAsJsonObject();
    }

    private static String ids(JsonArray list, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : list)
            ids.add(e.getAsJsonObject().get(key).getAsString());
        // The list's toString, for example "[m06, m02]", lets the tests compare order and content
        // in one assertion.
        return ids.toString();
    }

    /** Waits until the array under field in the stub server's answer at path passes the check. */
    private boolean serverListUntil(String path, String field, Predicate<JsonArray> check) {
        return host.waitUntil(() -> {
            try {
                // A missing field gives a null array and makes the check throw; like a failed
                // call, that counts as not yet, and polling goes on.
                return check.test(serverList(path, field));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The array under field in the stub server's answer at path, for the session's profile. */
    private JsonArray serverList(String path, String field) throws Exception {
        // The profile id travels as a query parameter and the token as the call's credential.
        return host.call("GET", path + "?profileId=" + home.mSession.profileId, home.mSession.context.token, null)
                .getAsJsonObject().getAsJsonArray(field);
    }

    /** Opens the newest free media of Home's "Mais recentes" row. */
    private VODFragment openVod() {
        RecyclerView feed = home.findViewById(R.id.rvHome);
        // Row 6 of the home feed holds the horizontal list of media; the card at position 2 is the
        // one the tests expect as m02.
        RecyclerView medias = row(feed, 6).findViewById(R.id.rvHorizontalList);
        row(medias, 2).findViewById(R.id.ccMainLayout).performClick();
        // A non-empty title shows the media's data has arrived, so the context menu acts on a
        // loaded media.
        assertTrue(host.waitUntil(() -> shown() instanceof VODFragment && ((TextView) shown().getView().findViewById(R.id.tvTitle)).length() > 0));
        return (VODFragment) shown();
    }

    @Test
    public void contextMenuAddsToWatchLaterAndPlaylists() throws Exception {
        // One existing playlist that already holds m06, so adding m02 to it must append after m06.
        seed("media/postUserVideoPlaylist", "name", "Novelas", "mediaId", "m06");
        VODFragment vod = openVod();
        vod.getView().findViewById(R.id.ivContext).performClick();
        // The first context option adds the open media to the watch later list, which then holds
        // only m02.
        pick(R.id.popup_video_context_one);
        assertTrue(host.waitUntil(() -> "Vídeo adicionado com sucesso".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[m02]", ids(serverList("media/getMyTVModel", "userListMedias"), "id"));

        vod.getView().findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_video_context_two);
        // The second option opens the playlist chooser as a new activity, taken from Host.
        ChoosePlaylistActivity choose = (ChoosePlaylistActivity) host.next();
        View novelas = row(choose.findViewById(R.id.rvCategories), 0);
        // The chooser row shows the seeded playlist's video count before anything is added.
        assertEquals("1 vídeo", ((TextView) novelas.findViewById(R.id.tvNumberOfVideos)).getText().toString());
        novelas.findViewById(R.id.ccMainLayout).performClick();
        // Choosing a playlist closes the chooser once the media has been added.
        assertTrue(host.waitUntil(choose::isFinishing));
        assertEquals("[m06, m02]", ids(playlist(0).getAsJsonArray("videos"), "mediaId"));

        vod.getView().findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_video_context_two);
        choose = (ChoosePlaylistActivity) host.next();
        // A new name creates a second playlist, listed after the seeded one, holding only the open
        // media.
        newPlaylist(choose, "Viagem");
        assertTrue(host.waitUntil(choose::isFinishing));
        assertEquals("Viagem", playlist(1).get("name").getAsString());
        assertEquals("[m02]", ids(playlist(1).getAsJsonArray("videos"), "mediaId"));
    }

    @Test
    public void playlistOptionBeforeTheMediaHasLoaded() throws Exception {
        // Takes the same m02 card as openVod but does not wait for the media to load.
        View card = row(row(home.findViewById(R.id.rvHome), 6).findViewById(R.id.rvHorizontalList), 2);
        ChoosePlaylistActivity choose;
        // A slow network: the server answers only after the option is picked.
        synchronized (host.server) {
            card.findViewById(R.id.ccMainLayout).performClick();
            shown().getView().findViewById(R.id.ivContext).performClick();
            pick(R.id.popup_video_context_two);
            choose = (ChoosePlaylistActivity) host.next();
        }
        newPlaylist(choose, "Viagem");
        assertTrue(host.waitUntil(choose::isFinishing));
        // Even so, the playlist created afterwards receives m02.
        assertEquals("[m02]", ids(playlist(0).getAsJsonArray("videos"), "mediaId"));
    }

    @Test
    public void choosePlaylistNeedsThreeCharactersRenamesAndDeletesAfterConfirm() throws Exception {
        seed("media/postUserVideoPlaylist", "name", "Novelas", "mediaId", "m06");
        openVod().getView().findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_video_context_two);
        ChoosePlaylistActivity choose = (ChoosePlaylistActivity) host.next();

        // A two-character name is rejected: the dialog stays open and no playlist is created, so
        // the server still lists only the seeded one.
        Dialog dialog = newPlaylist(choose, "ab");
        host.idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvButtonCancel).performClick();
        assertEquals(1, serverList("media/getUserVideoPlaylists", "list").size());

        View novelas = row(choose.findViewById(R.id.rvCategories), 0);
        novelas.findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_playlist_rename);
        dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etName);
        // The rename dialog is filled with the playlist's current name.
        assertEquals("Novelas", name.getText().toString());
        name.setText("Favoritas");
        dialog.findViewById(R.id.tvButtonOk).performClick();
        // The row keeps its view holder, so the new name appears in the same view once the rename
        // completes.
        assertTrue(host.waitUntil(() -> "Favoritas".equals(((TextView) novelas.findViewById(R.id.tvName)).getText().toString())));
        assertEquals("Favoritas", playlist(0).get("name").getAsString());

        novelas.findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_playlist_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.idle();
        assertEquals(1, serverList("media/getUserVideoPlaylists", "list").size());
        novelas.findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_playlist_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = choose.findViewById(R.id.rvCategories);
        assertTrue(host.waitUntil(() -> list.getAdapter().getItemCount() == 0));
        assertTrue(serverListUntil("media/getUserVideoPlaylists", "list", JsonArray::isEmpty));
    }

    private RecyclerView myLists() {
        ((BottomNavigationView) home.findViewById(R.id.bvBottomBar)).setSelectedItemId(R.id.action_mylists);
        assertTrue(host.waitUntil(() -> shown() instanceof MyTVFragment));
        return shown().getView().findViewById(R.id.rvData);
    }

    private void laterList(String... mediaIds) throws Exception {
        // Seeds from last to first so the server's watch later list reads in argument order, as
        // the later assertion on "[m02, m03, m04]" relies on.
        for (int i = mediaIds.length - 1; i >= 0; i--)
            seed("media/postUserVideoList", "mediaId", mediaIds[i]);
    }

    private String title(Fragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void myListsOpenWatchLaterFavouritesAndPlaylists() throws Exception {
        laterList("m01", "m02", "m03");
        // Marks a category as a favourite so the favourites row has one item.
        seed("media/postFavorite", "categoryId", 12, "checkedFavorite", true);
        seed("media/postUserVideoPlaylist", "name", "Viagem", "mediaId", "m13");

        // Row 0 is the watch later list; tapping its second card opens that list as a playlist
        // starting at m02.
        RecyclerView laterRow = row(myLists(), 0).findViewById(R.id.rvHorizontalList);
        row(laterRow, 1).findViewById(R.id.ccMainLayout).performClick();
        assertTrue(host.waitUntil(() -> shown() instanceof PlaylistFragment && title(shown()).length() > 0));
        assertEquals("Jornal da Manhã - Terça-feira", title(shown()));
        // The header names the list being played.
        assertEquals("Assistir mais tarde", ((TextView) home.findViewById(R.id.tvHeaderTitle)).getText().toString());

        host.back();
        RecyclerView favourites = row(myLists(), 1).findViewById(R.id.rvHorizontalList);
        // Row 1 holds favourites; tapping the image opens the category, whose model travels
        // serialized in the fragment's param1 argument.
        row(favourites, 0).findViewById(R.id.ivImage).performClick();
        assertTrue(host.waitUntil(() -> shown() instanceof SambaCategoryFragment));
        SambaCategoryModel programme = home.mUtils.ReadObject(SambaCategoryModel.class, shown().getArguments().getString("param1"));
        assertEquals("Rio Claro", programme.name);

        host.back();
        // With one playlist seeded, it is shown at row 3.
        row(myLists(), 3).findViewById(R.id.ccMainLayout).performClick();
        assertTrue(host.waitUntil(() -> shown() instanceof PlaylistFragment && title(shown()).length() > 0));
        assertEquals("Mar Aberto - Capítulo 1", title(shown()));
        assertEquals("Viagem", ((TextView) home.findViewById(R.id.tvHeaderTitle)).getText().toString());
    }

    @Test
    public void myListsRenameAndDeleteAPlaylist() throws Exception {
        seed("media/postUserVideoPlaylist", "name", "Viagem", "mediaId", "m13");
        RecyclerView lists = myLists();
        // Row 3 is the seeded playlist's card.
        View card = row(lists, 3);
        card.findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_playlist_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("Férias");
        dialog.findViewById(R.id.tvButtonOk).performClick();
        assertTrue(host.waitUntil(() -> "Férias".equals(((TextView) card.findViewById(R.id.tvName)).getText().toString())));
        assertEquals("Férias", playlist(0).get("name").getAsString());

        card.findViewById(R.id.ivContext).performClick();
        pick(R.id.popup_playlist_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deleting the only playlist, the list shrinks to 3 rows and row 2 becomes the
        // empty-playlists message.
        assertTrue(host.waitUntil(() -> lists.getAdapter().getItemCount() == 3));
        TextView empty = row(lists, 2).findViewById(R.id.tvNoItemsMessage);
        assertEquals("Você ainda não criou playlists.", empty.getText().toString());
        assertTrue(serverListUntil("media/getUserVideoPlaylists", "list", JsonArray::isEmpty));
    }

    @Test
    public void playlistPlaysInOrderLikesRemovesAndLocks() throws Exception {
        laterList("m01", "m02", "m03", "m04");
        // Watch later list of m01 to m04, played from its second item, m02.
        RecyclerView laterRow = row(myLists(), 0).findViewById(R.id.rvHorizontalList);
        row(laterRow, 1).findViewById(R.id.ccMainLayout).performClick();
        assertTrue(host.waitUntil(() -> shown() instanceof PlaylistFragment && title(shown()).length() > 0));
        PlaylistFragment playlist = (PlaylistFragment) shown();
        SambaPlayer player = playlist.getView().findViewById(R.id.spVideo);
        assertTrue(host.waitUntil(() -> player.isPlaying() && "m02".equals(player.getMedia().id)));

        // Ending the current media makes the playlist move on to the next one, m03, and update
        // title and channel.
        player.reachEnd();
        assertTrue(host.waitUntil(() -> player.isPlaying() && "m03".equals(player.getMedia().id)));
        assertTrue(host.waitUntil(() -> "Jornal da Manhã - Previsão do tempo".equals(title(playlist))));
        assertEquals("Canal Aurora - Jornal da Manhã", ((TextView) playlist.getView().findViewById(R.id.tvChannelAndProgram)).getText().toString());
        playlist.getView().findViewById(R.id.ivLikeButton).performClick();
        // The like is sent to the server; polling the media's metadata until likeMedia is true
        // waits for that request to arrive.
        assertTrue(host.waitUntil(() -> {
            try {
                return host.call("GET", "media/getMediaMetadata?profileId=" + home.mSession.profileId + "&projectId=1&mediaId=m03",
                        home.mSession.context.token, null).getAsJsonObject().get("likeMedia").getAsBoolean();
            } catch (Exception e) {
                return false;
            }
        }));

        RecyclerView items = playlist.getView().findViewById(R.id.rvVideos);
        row(items, 0).findViewById(R.id.ivContext).performClick();
        // The third option on row 0 removes m01 from the list, on screen at once and on the server
        // after the request lands.
        pick(R.id.popup_video_context_three);
        assertEquals(3, items.getAdapter().getItemCount());
        assertTrue(serverListUntil("media/getMyTVModel", "userListMedias", list -> "[m02, m03, m04]".equals(ids(list, "id"))));

        // Ending m03 leads to m04, which is for subscribers only, so a dialog offers the plans and
        // playback stops.
        player.reachEnd();
        assertTrue(host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Este conteúdo é exclusivo para assinantes. Deseja conhecer os planos?", message.getText().toString());
        assertFalse(player.isPlaying());
    }
}
