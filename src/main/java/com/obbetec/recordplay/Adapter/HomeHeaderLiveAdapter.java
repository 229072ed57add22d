/*
 * Builds the pages of a swipeable header carousel from Samba playlists, each page showing an
 * image, the channel and the title of the playlist's current media. The constructor selects the
 * playlists once. With no project id it keeps those flagged for the carousel; with a project id it
 * keeps that project's playlists, or falls back to one page built from the session project.
 * UpdateLiveCurrentItems drops media whose end time has passed and, when any are dropped, calls
 * notifyDataSetChanged; because getItemPosition answers POSITION_NONE, the pager then rebuilds
 * every page. Tapping a typed page reads the serialized playlist from the view tag and opens a
 * live or playlist fragment, or the locked-media dialog when the playlist has no access.
 */
package com.obbetec.recordplay.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.LiveVideoFragment;
import com.obbetec.recordplay.Fragments.PlaylistVideoFragment;
import com.obbetec.recordplay.Models.ProjectDTO;
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class HomeHeaderLiveAdapter extends PagerAdapter {

    private BaseActivity mActivity;
    /**
     * A new list holding the same playlist objects as the caller's list, so trimming their media
     * here also changes what the caller sees.
     */
    private List<SambaPlaylistModel> mInternalList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public HomeHeaderLiveAdapter(BaseActivity activity, List<SambaPlaylistModel> list, Integer projectId) {
        mActivity = activity;

        mInternalList = new ArrayList<>();

        for (SambaPlaylistModel item : list) {
            // With no project id only carousel-flagged playlists pass; with an id every playlist
            // of that project passes whatever its flag, e.g. projectId 7 keeps a playlist with
            // projectId 7 and showInCarousel false.
            if ((projectId == null && item.showInCarousel) || (projectId != null && projectId.intValue() == item.projectId)) {
                mInternalList.add(item);
            }
        }

        // When a project id matched no playlist, one page built from the session project's title
        // and mobile background image takes the place of the playlists, if the session has that
        // project.
        if (mInternalList.size() == 0 && projectId != null) {
            SambaPlaylistModel item = null;
            // Only the first project with a matching id is used, and the session's project list is
            // iterated without a null check.
            for (ProjectDTO project : mActivity.mSession.projectList) {
                if (project.projectId == projectId.intValue()) {
                    item = new SambaPlaylistModel(project.title, project.backgroundImageMobile);
                    break;
                }
            }

            if (item != null)
                mInternalList.add(item);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view itself is the key object returned by instantiateItem, so removing it from
        // the container is all the cleanup needed.
        container.removeView((View) object);
    }

    /**
     * In each playlist, removes leading media whose endTime is before now but always leaves at
     * least one, e.g. end times 100 and 200 with now at 150 remove only the first.
     * notifyDataSetChanged runs only if something was removed.
     */
    public void UpdateLiveCurrentItems() {
        boolean shouldNotify = false;

        for (SambaPlaylistModel list : mInternalList) {
            long nowTimestamp = System.currentTimeMillis();

            if (list.medias != null) {
                while (list.medias.size() > 1 && nowTimestamp > list.medias.get(0).endTime) {
                    list.medias.remove(0);
                    shouldNotify = true;
                }
            }
        }

        if (shouldNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (mInternalList == null ? 0 : mInternalList.size());
    }

    @Override
    public int getItemPosition(final Object object) {
        // Marks every existing page as stale, so after notifyDataSetChanged the pager destroys and
        // re-instantiates all pages with the trimmed media instead of keeping old views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * Unlike UpdateLiveCurrentItems this may empty the list, e.g. a single media ending at 100
     * with now at 150 leaves none, and it does not notify because it only runs while a page is
     * being built.
     */
    private void FilterList(SambaPlaylistModel list) {
        long nowTimestamp = System.currentTimeMillis();

        if (list.medias != null) {
            while (list.medias.size() > 0 && nowTimestamp > list.medias.get(0).endTime) {
                list.medias.remove(0);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup result = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.card_home_live, container, false);

        final SambaPlaylistModel item = mInternalList.get(position);

        // String.matches tests the whole string against a regex, so only a type of exactly "live"
        // is trimmed here.
        if (item.type != null && item.type.matches("live")) {
            FilterList(item);
        }

        ImageView image = result.findViewById(R.id.ivLive);

        // A null id shows channelImageUrl without the gradient. An id with media left shows the
        // current media's second thumbnail when there are several, else its first, under the
        // gradient; this expects at least one thumbnail. Anything else gets the placeholder.
        if (item.id == null || (item.medias != null && item.medias.size() > 0)) {
            View gradient = result.findViewById(R.id.vwBlackGradient);

            String imageUrl;
            if (item.id == null) {
                imageUrl = item.channelImageUrl;
                gradient.setVisibility(View.GONE);
            } else {
                gradient.setVisibility(View.VISIBLE);
                imageUrl = (item.medias.get(0).thumbs.size() > 1 ? item.medias.get(0).thumbs.get(1).url : item.medias.get(0).thumbs.get(0).url);
            }

            mImageLoader.displayImage(imageUrl, image);
        } else {
            image.setImageResource(R.mipmap.sem_imagem_banner);
        }

        TextView channel = result.findViewById(R.id.tvChannel);
        TextView title = result.findViewById(R.id.tvTitle);
        TextView live = result.findViewById(R.id.tvLive);

        // An untyped item hides the channel and live labels and gets no click handler. A typed
        // item shows the project name, plus the current media title or, when no media are left,
        // the playlist name.
        if (item.type != null) {
            channel.setText(item.projectName);
            if (item.medias == null || item.medias.size() == 0) {
                title.setText(item.name);
            } else {
                title.setText(item.medias.get(0).title);
            }

            // Non-live types replace the label text with now_label; live ones keep the text from
            // the layout.
            if (!item.type.matches("live")) {
                live.setText(mActivity.getString(R.string.now_label));
            }

            View master = result.findViewById(R.id.ccMasterLayout);
            if (master != null) {
                // The tag holds the item serialized when the page is built. The click reads that
                // string back into a new object and passes the same string to the fragment, so a
                // tap reflects the media as they were at build time.
                master.setTag(mActivity.mUtils.CreateObjectString(item));
                master.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String data = (String) v.getTag();
                        SambaPlaylistModel item = mActivity.mUtils.ReadObject(SambaPlaylistModel.class, data);

                        if (item.hasAccess) {
                            if (item.type.matches("live")) {
                                LiveVideoFragment fragment = LiveVideoFragment.newInstance(data);
                                mActivity.mFragmentManager.LoadFragment(fragment);
                            } else {
                                PlaylistVideoFragment fragment = PlaylistVideoFragment.newInstance(data);
                                mActivity.mFragmentManager.LoadFragment(fragment);
                            }
                        } else {
                            mActivity.mUtils.LockedMediaDialog();
                        }
                    }
                });
            }
        } else {
            channel.setVisibility(View.GONE);
            live.setVisibility(View.GONE);
        }

        // The pager needs the view added to the container and returned as the key that
        // isViewFromObject compares against.
        container.addView(result);
        return result;
    }
}
