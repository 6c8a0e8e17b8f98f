package app.epg.dates;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.infa.im.guardianstreams.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.FixturesAdapter$ParseException;

import app.adapter.StringCrypto;
import app.concurrent.ViewUtils;
import api.AppSettings;
import app.sports.model.MatchDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

/**
 * Adapter for displaying a list of sports fixtures (matches).
 * <p>
 * This adapter displays a list of fixtures, with a focusable layout that can handle live and scheduled events.
 * The adapter manages the display of match details like start time, title, status, and score, and
 * supports live and focused states for dynamic UI updates. Match logos are loaded with Glide.
 * </p>
 */
public class FixturesAdapter extends RecyclerView.Adapter {
    private final SportsFragment fragment;
    private List<MatchDetails> fixtures;
    private final Date now;
    private Context context;
    private int offset = 0;
    private int focusedPosition = -1;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    private String emptyText = "";


    /**
     * Constructor for FixturesAdapter.
     * <p>
     * Initializes the adapter with a list of fixtures, the current fragment, and the context.
     * It switches to another time format when the app settings request a short time format.
     * </p>
     *
     * @param fixtures A list of fixtures to display.
     * @param fragment Reference to the current fragment to communicate with.
     * @param context Context for accessing resources and system information.
     */
    public FixturesAdapter(List<MatchDetails> fixtures, SportsFragment fragment, Context context) {
        int key = StringCrypto.randomKey();
        timeFormat = new SimpleDateFormat(StringCrypto.decryptString(330, key * 5 % key == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 84)));
        key = StringCrypto.randomKey();
        dateFormat = new SimpleDateFormat(StringCrypto.decryptString(124, key * 2 % key == 0 ? "" : StringCrypto.decryptString(48, "")));
        this.fragment = fragment;
        this.fixtures = fixtures;
        this.context = context;
        this.now = new Date();

        if (AppSettings.useShortTimeFormat) {
            key = StringCrypto.randomKey();
            timeFormat = new SimpleDateFormat(StringCrypto.decryptString(475, key * 2 % key != 0 ? StringCrypto.decryptString(118, "") : ""));
        }
    }

    /**
     * Handles focus changes for match rows.
     * <p>
     * This method applies different styles to the match row when it gains or loses focus.
     * The title colour is only changed for matches that are not live.
     * </p>
     *
     * @param matchDetails The details of the match being focused on.
     * @param position The position of the match in the list.
     * @param holder The view holder for the match row.
     * @param isLive Flag indicating if the match is live.
     * @param view The view being focused on.
     * @param hasFocus Whether the view currently has focus.
     */
    private void applyFocusStyle(MatchDetails matchDetails, int position, FixtureViewHolder holder, boolean isLive, View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.onFixtureFocused(matchDetails, position, fixtures.size(), 400,false);
            holder.card.setCardElevation(15f);
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.selector_color));
            if (!isLive) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.stadiumView.setTextColor(context.getResources().getColor(R.color.black));
            holder.startTimeView.setTextColor(context.getResources().getColor(R.color.black));
            holder.leagueView.setTextColor(context.getResources().getColor(R.color.black));
            holder.titleDateView.setTextColor(context.getResources().getColor(R.color.focused_button));
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
            holder.card.startAnimation(animation);
        } else {
            holder.card.setCardElevation(15f);
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            if (!isLive) {
                holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            holder.startTimeView.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.stadiumView.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.leagueView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
            holder.titleDateView.setTextColor(context.getResources().getColor(android.R.color.white));
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
            holder.card.startAnimation(animation);

        }
    }

    /**
     * Handles click events on the match card.
     * <p>
     * Matches that started before this adapter was created and are not live are ignored.
     * Every other match is passed to the fragment, flagged when it has not started yet, is not live
     * and {@link ViewUtils#getDifference} from now to its start is more than 30.
     * </p>
     *
     * @param date The match date.
     * @param matchDetails The details of the match.
     * @param holder The view holder for the match row.
     * @param view The clicked view.
     */
    private void onCardClick(Date date, MatchDetails matchDetails, FixtureViewHolder holder, View view) {
        if (date != null && date.before(now) && !fragment.isLive(matchDetails)) {
            return;
        }

        boolean isLive = false;

        if (date != null) {
            isLive = date.after(now) && !fragment.isLive(matchDetails);

            if (isLive && ViewUtils.getDifference(new Date(), date) <= 30) {
                isLive = false;
            }
        }

        fragment.onFixtureClicked(matchDetails, holder.card, isLive);
    }

    /**
     * Returns the position of the first live fixture that was bound.
     *
     * @return The position of the first live fixture, or -1 if none was bound yet.
     */
    public int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Binds the data to the view holder for a particular position in the fixtures list.
     * <p>
     * This method sets the view's content based on the match details, including the start time,
     * title, stadium, league, logo, and status. It also handles focus effects and click events.
     * </p>
     *
     * @param holder The view holder for the fixture row.
     * @param position The position of the fixture in the list.
     */
    public void bindFixture(FixtureViewHolder holder, int position) {
        MatchDetails matchDetails = fixtures.get(position);
        Date date = matchDetails.getDate();
        boolean isLive = false;
        try {
            if (date != null) {
                isLive = fragment.isLive(matchDetails);
                if (isLive) {
                    holder.divider.setVisibility(VISIBLE);
                    holder.divider2.setVisibility(VISIBLE);
                    holder.indicatorView.setVisibility(VISIBLE);
                    holder.liveView.setVisibility(VISIBLE);
                    holder.statusView.setVisibility(GONE);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
                    if (focusedPosition == -1) {
                        focusedPosition = position;
                    }
                } else {
                    holder.divider.setVisibility(GONE);
                    holder.divider2.setVisibility(GONE);
                    holder.indicatorView.setVisibility(GONE);
                    holder.liveView.setVisibility(GONE);
                    holder.statusView.setVisibility(VISIBLE);
                    if (date.before(now)) {
                        holder.statusView.setBackground(context.getDrawable(R.drawable.textview_background_red));
                        holder.statusView.setText(R.string.ended);
                    } else {
                        holder.statusView.setText(context.getString(R.string.not_started));
                        holder.statusView.setBackground(context.getDrawable(R.drawable.textview_background));
                    }
                }

            } else {
                holder.statusView.setVisibility(VISIBLE);
                holder.liveView.setVisibility(GONE);
                holder.indicatorView.setVisibility(GONE);
                holder.divider.setVisibility(GONE);
                holder.divider2.setVisibility(GONE);
                int f = 72;
                int key = app.adapter.StringCrypto.randomKey();
                holder.statusView.setText(app.adapter.StringCrypto.decryptString(f - 57, key * 5 % key == 0 ? emptyText : app.adapter.StringCrypto.decryptString(102, emptyText)));
                f = 96;
                key = app.adapter.StringCrypto.randomKey();
                holder.startTimeView.setText(app.adapter.StringCrypto.decryptString(f + f + 30 + 30, key * 3 % key != 0 ? StringCrypto.decryptString(5, emptyText) : emptyText));
                isLive = false;
            }
        } catch (Exception error) {
            holder.statusView.setVisibility(VISIBLE);
            holder.liveView.setVisibility(GONE);
            holder.indicatorView.setVisibility(GONE);
            holder.divider.setVisibility(GONE);
            holder.divider2.setVisibility(GONE);
            int f = 49;
            int key = app.adapter.StringCrypto.randomKey();
            holder.statusView.setText(app.adapter.StringCrypto.decryptString((f + f +47 + 47), key * 3 % key == 0 ? emptyText : app.adapter.StringCrypto.decryptString(26, emptyText)));

            f = 124;
            key = app.adapter.StringCrypto.randomKey();
            holder.startTimeView.setText(app.adapter.StringCrypto.decryptString(f + f + 26 + 26, key * 4 % key != 0 ? stream.crypto.StringDecoder.decodeString("", 16) : emptyText));
            error.printStackTrace();
        }

        if (date != null) {
            holder.startTimeView.setText(timeFormat.format(date));
        }

        holder.titleView.setText(matchDetails.getSubtitle());
        holder.stadiumView.setText(matchDetails.getRegion());
        holder.leagueView.setText(matchDetails.getScore());

        String cat = fragment.settings.getCategory();
        int categoryKey = app.adapter.StringCrypto.randomKey();
        if (!cat.equalsIgnoreCase(app.adapter.StringCrypto.decryptString(78 + 3 + 78 + 3, categoryKey * 3 % categoryKey != 0 ? StringCrypto.decryptString(36, "") : ""))) {
            holder.leagueView.setVisibility(VISIBLE);
        } else {
            holder.leagueView.setVisibility(GONE);
        }

        if (matchDetails.getRegion().isEmpty()) {
            holder.stadiumView.setVisibility(GONE);
        } else {
            holder.stadiumView.setVisibility(VISIBLE);
        }

        if (matchDetails.getPayload() == null || matchDetails.getMarker() == null) {
            holder.scoreView.setVisibility(GONE);
        } else {
            int separatorKey = app.adapter.StringCrypto.randomKey();
            holder.scoreView.setText(new StringBuilder().append(matchDetails.getMarker()).append(app.adapter.StringCrypto.decryptString(3 + 1, separatorKey * 3 % separatorKey == 0 ? emptyText : StringCrypto.decryptString(58, emptyText))).append(matchDetails.getPayload()).toString());
            holder.scoreView.setVisibility(VISIBLE);
        }

        if (fragment.settings.showDates()) {
            if (date != null) {
                if (DateUtils.isToday(date.getTime())) {
                    holder.titleDateView.setText(context.getString(R.string.today));
                } else if (ViewUtils.isTomorrow(date)) {
                    holder.titleDateView.setText(context.getString(R.string.tomorrow));
                } else {
                    holder.titleDateView.setText(dateFormat.format(date));
                }
            } else {
                holder.titleDateView.setText(context.getString(R.string.unknown_date));
            }
            holder.titleDateView.setVisibility(VISIBLE);
        } else {
            holder.titleDateView.setVisibility(GONE);
        }

        RequestOptions imageRequestOptions = new RequestOptions();
        imageRequestOptions.placeholder(R.drawable.sports_logo);
        Glide.with(context)
                .load(matchDetails.getToken())
                .apply(imageRequestOptions)
                .into(holder.logoView);

        boolean liveState = isLive;
        holder.card.setOnFocusChangeListener((view, hasFocus) -> {
            applyFocusStyle(matchDetails, position, holder, liveState, view, hasFocus);
        });

        holder.card.setOnClickListener((view) -> {
            onCardClick(date, matchDetails, holder, view);
        });

    }

    /**
     * Creates a new view holder for the fixture row.
     * <p>
     * This method inflates the layout for a single fixture row and returns a {@link FixtureViewHolder}.
     * </p>
     *
     * @param parent The parent view group in which the new view holder will be added.
     * @param viewType The type of view (not used in this case).
     * @return A new instance of {@link FixtureViewHolder}.
     */
    public FixtureViewHolder createFixtureViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.fixture_row, parent, false);
            return new FixtureViewHolder(view);
        } catch (FixturesAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Returns the total number of items in the fixtures list.
     *
     * @return The size of the fixtures list.
     */
    @Override
    public int getItemCount() {
        try {
            return fixtures.size();
        } catch (FixturesAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * Binds data to the view holder at the specified position.
     * <p>
     * This method is called by the adapter when the view needs to be populated with fixture data.
     * </p>
     *
     * @param holder The view holder for the fixture row.
     * @param position The position of the fixture in the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindFixture((FixtureViewHolder) holder, position);
        } catch (FixturesAdapter$ParseException e) {
        }
    }

    /**
     * Creates a new view holder for the fixture row.
     * <p>
     * This method is called by the adapter when it needs to create a new view for a fixture row.
     * </p>
     *
     * @param parent The parent view group in which the new view holder will be added.
     * @param viewType The type of view (not used in this case).
     * @return A new instance of {@link FixtureViewHolder}.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createFixtureViewHolder(parent, viewType);
        } catch (FixturesAdapter$ParseException e) {
            return null;
        }
    }


    /**
     * ViewHolder class for holding the views of each fixture row.
     * <p>
     * The {@link FixtureViewHolder} provides access to all the views within a fixture row, such as
     * the card, live status, divider, and various text views like titles, stadium names, scores, etc.
     * </p>
     */
    public static class FixtureViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView card;
        public TextView startTimeView;
        public TextView titleView;
        public TextView stadiumView;
        public ImageView logoView;
        public TextView titleDateView;
        public TextView leagueView;
        public TextView statusView;
        public TextView liveView;
        public View divider, divider2;
        public TextView scoreView;
        public ImageView indicatorView;

        /**
         * Constructor for initializing the views in the fixture row.
         *
         * @param v The view representing a fixture row.
         */
        public FixtureViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.row);
            startTimeView = v.findViewById(R.id.startTime);
            titleView = v.findViewById(R.id.title);
            stadiumView = v.findViewById(R.id.stadium);
            logoView = v.findViewById(R.id.logo);
            titleDateView = v.findViewById(R.id.titleDate);
            leagueView = v.findViewById(R.id.leagueTextView);
            statusView = v.findViewById(R.id.statusTextView);
            liveView = v.findViewById(R.id.liveTextView);
            divider = v.findViewById(R.id.divider6);
            divider2 = v.findViewById(R.id.divider11);
            scoreView = v.findViewById(R.id.scoreTextView);
            indicatorView = v.findViewById(R.id.imageView13);
        }
    }
}
