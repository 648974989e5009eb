/*
 * Turns the tagged root view of an inflated layout into its ViewDataBinding for the androidx data
 * binding runtime. getDataBinder converts a layout id into a dense index through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires a root tag. It sends indices 1 to 50 to
 * createBindingFirst, 51 to 100 to createBindingSecond, and 101 to 103 to an inline switch. Every
 * case matches the tag against one expected layout name, then either calls a binding constructor
 * or assembles the binding from mapBindings slots, primes its dirty flags and requests a rebind.
 * getLayoutId maps a tag back to a layout id by reflection on R.layout.
 */
package com.ralledor.comiforge;

import app.databinding.RecyclerItemBindingImpl;
import app.databinding.ContentItemBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.TitleItemBindingImpl;
import app.databinding.PremiumScreenBindingImpl;
import app.databinding.DetailItemBindingImpl;
import app.databinding.FooterItemBindingImpl;
import app.databinding.MainScreenBinding;
import app.databinding.CardTextBinding;
import app.databinding.ToolbarLottieBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.RecyclerTextBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.CharacterPickerBinding;
import app.databinding.CardInfoBinding;
import app.databinding.ComicCardBinding;
import app.databinding.HomeFragmentBinding;
import databinding.ConfirmReloadAppBinding;
import databinding.SplashBinding;
import databinding.ConnectNetworkBinding;
import databinding.ComicHistoryBinding;
import databinding.PopupFailedSceneBinding;
import databinding.AnnounceTimeBinding;
import app.databinding.ContestNewComicsBinding;
import databinding.LeaveAppBinding;
import databinding.BottomNavigationBinding;
import databinding.ContestRankingBinding;
import databinding.LeaveCreateComicBinding;
import app.databinding.ComicDetailBinding;
import app.databinding.ItemEmptyBinding;
import app.databinding.CardDualTextBinding;
import app.databinding.DetailScrollBinding;
import app.databinding.LottieCreateBinding;
import app.databinding.CardButtonBinding;
import app.databinding.PremiumListBinding;
import app.databinding.SearchEditBinding;
import app.databinding.ImageGuideBinding;
import app.databinding.CardSingleTextBinding;
import app.databinding.DetailFormBinding;
import app.databinding.ListItemActionsBinding;
import app.databinding.CardButtonBinding2;
import app.databinding.GuidelineCardBinding;
import app.databinding.DialogFooterBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.InfoCardBinding;
import app.databinding.TabsScreenBinding;
import app.databinding.DetailBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ComicDetailBinding2;
import app.databinding.SectionHeaderBinding;
import app.databinding.ImageEditBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.CardTextBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.ToolbarScreenBinding;
import app.databinding.PremiumPopupBinding;
import app.databinding.GroupItemBinding;
import app.databinding.RecyclerListBinding3;
import app.databinding.ComicCardBinding2;
import app.databinding.ItemHomeBinding;
import app.databinding.LoadingDetailBinding;
import app.databinding.HomePagerBinding;
import app.databinding.RoundedCoverBinding;
import app.databinding.HomeItemBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.ButtonCardBinding2;
import app.databinding.LottieItemBinding;
import app.databinding.RefreshBinding;
import app.databinding.VideoItemBinding;
import app.databinding.ButtonCardItemBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.GroupedViewBinding;
import app.databinding.ComicDetailBinding3;
import app.databinding.ImageTextItemBinding;
import app.databinding.CardTextItemBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.TabCoordinatorBinding;
import app.databinding.RedCrossItemBinding;
import app.databinding.RoundedLottieBinding;
import app.databinding.LottieCardBinding;
import app.databinding.CoordinatorTabsBinding;
import app.databinding.TextCardItemBinding;
import app.databinding.ComicDetailBindingImpl;
import app.databinding.EditSearchBinding;
import app.databinding.PagerCardsImplBinding;
import app.databinding.VariantBinding;
import app.databinding.QuadTextBinding;
import app.databinding.CardBindingImpl;
import app.databinding.DotsPagerImplBinding;
import app.databinding.LinearImageBinding;
import app.databinding.CardGridBinding;
import app.databinding.PremiumItemBinding;
import app.databinding.PremiumDetailBinding;
import app.databinding.MainScreenBinding2;
import app.databinding.LinearBinding;
import app.databinding.TextGridBinding;
import app.databinding.TitleListBinding;
import app.databinding.NavHostBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.AnimationBinding;
import app.databinding.FlagBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MapperBuiltBinding;

import text.Strings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralledor.comiforge.ui.widget.WidgetComicVoice;
import com.ralledor.comiforge.ui.widget.WidgetPremiumForVer1;
import com.ralledor.comiforge.ui.widget.WidgetPremiumTitle;
import com.ralledor.comiforge.ui.widget.WidgetReportScene;
import com.zhpan.bannerview.BannerViewPager;
import com.ralledor.comiforge.uiv2.widget.WidgetAdNativeSmall;
import com.ralledor.comiforge.uiv2.widget.WidgetHomeHeader;
import com.ralledor.comiforge.uiv2.widget.WidgetLikeComic;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own, so all shared state is static. The lookup table is filled
 * once in the static block, and no code here writes to it afterwards. The two create methods are
 * public and static, but they expect the internal index from the table, not a raw layout id. A raw
 * id such as 2131558428 matches none of their labels, falls to the default branch and yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding indices used below.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

    static {
        // Keys are sparse and values are dense. The first layout id here maps to 1, and each later
        // put adds one to the value. A lookup of 2131558428 therefore yields 1 and routes to case
        // 1 of createBindingFirst. Index 0 is never stored, which lets getDataBinder read the
        // SparseIntArray default of 0 as "not a binding layout".
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558429, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558431, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558433, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558435, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558436, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558437, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558441, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558442, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558443, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558444, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558445, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558446, 19);
        // Keys jump from 2131558446 to 2131558455 while the value only steps from 19 to 20. An
        // index therefore cannot be computed from the layout id by subtraction; only this table
        // links the two. A layout id inside such a gap, such as 2131558450, has no entry and gets
        // 0 back.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558455, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558457, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558458, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558459, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558460, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558461, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558462, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558463, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558464, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558465, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558466, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558467, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558468, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558469, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558470, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558471, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558472, 36);
        // Another gap: 2131558473 and 2131558474 have no entry. Only layouts listed here get a
        // binding, and any other id makes getDataBinder return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558475, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558476, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558477, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558480, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558481, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558483, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558485, 43);
        // Nothing forces values to follow key order, but a new layout must receive a value that no
        // existing entry uses, plus a matching case label. Reusing a value would route two layouts
        // to the same case, and the tag check there would throw for one of them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558502, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558514, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558515, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558516, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558517, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558518, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558519, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558520, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558521, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558522, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558523, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558524, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558525, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558526, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558528, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558529, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558530, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558533, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558534, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558535, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558536, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558537, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558538, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558539, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558541, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558542, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558543, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558544, 71);
        // The keys jump from 2131558544 to 2131558564 and then to 2131558599, yet each value still
        // adds just one. Indices 71, 72 and 73 stay consecutive, so the case labels need no gaps.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558564, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558599, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558605, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558606, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558607, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558608, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558609, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558610, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558611, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558612, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558613, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558614, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558615, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558616, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558617, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558618, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558619, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558620, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558621, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558622, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558623, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558624, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558625, 94);
        // Index 95 follows a gap of eight ids. Like its neighbours it is handled by
        // createBindingSecond, since (95 - 1) / 50 is 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558634, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558635, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558637, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558638, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558639, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558640, 100);
        // Index 101 is the first value past 100, so (101 - 1) / 50 gives 2. These last three
        // entries are handled by the inline switch in getDataBinder rather than by a create
        // method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558641, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558642, 102);
        // The table ends with 103 entries, which equals the capacity passed to the SparseIntArray
        // constructor, so filling it needs no growth. That capacity is only a starting size; a
        // later put past it would still succeed.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558643, 103);
    }

    /**
     * Builds bindings for internal indices 1 to 50. Most cases hand the root view to a binding
     * constructor, while cases 30, 46, 47 and 50 assemble the binding here. The tag is compared by
     * calling equals on the string literal. A tag that is not a String therefore fails the check
     * and throws IllegalArgumentException instead of causing a ClassCastException.
     */
    public static ViewDataBinding createBindingFirst(int layoutId, View view, Object tag) {
        switch (layoutId) {
            // Reached for any index outside 1 to 50, including 0 and raw layout ids. getDataBinder
            // routes by block and never sends those here, so this null only comes back to direct
            // callers.
            default:
                return null;
            // The tag must match exactly, including the layout name and the trailing "_0". For
            // example, "layout/activity_comic_detail_0" builds a DetailBinding, while
            // "layout/activity_comic_detail_1" or "layout/activity_main_0" reaching this case
            // throws.
            case 1:
                if ("layout/activity_comic_detail_0".equals(tag)) {
                    return new DetailBinding(view);
                }
                // The message is built by Strings.format from the received tag and this fixed
                // text. The throw ends the call, so a wrong tag never returns a partly built
                // binding. Every constructor-only case below repeats this check-then-throw shape
                // with its own layout name.
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_comic_detail is invalid. Received: "));
            case 2:
                if ("layout/activity_comic_repository_0".equals(tag)) {
                    return new HomeScreenBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_comic_repository is invalid. Received: "));
            case 3:
                if ("layout/activity_comic_script_0".equals(tag)) {
                    return new ToolbarScreenBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_comic_script is invalid. Received: "));
            case 4:
                if ("layout/activity_comic_view_0".equals(tag)) {
                    return new ComicCardBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_comic_view is invalid. Received: "));
            case 5:
                if ("layout/activity_contest_0".equals(tag)) {
                    return new HomePagerBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_contest is invalid. Received: "));
            case 6:
                if ("layout/activity_contest_my_comics_0".equals(tag)) {
                    return new RefreshBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_contest_my_comics is invalid. Received: "));
            case 7:
                if ("layout/activity_free_comic_view_0".equals(tag)) {
                    return new ComicDetailBinding3(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_free_comic_view is invalid. Received: "));
            case 8:
                if ("layout/activity_in_app_purchase_0".equals(tag)) {
                    return new TabCoordinatorBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_in_app_purchase is invalid. Received: "));
            case 9:
                if ("layout/activity_in_app_purchase_ver3_0".equals(tag)) {
                    return new CoordinatorTabsBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_in_app_purchase_ver3 is invalid. Received: "));
            case 10:
                if ("layout/activity_in_app_purchase_ver4_0".equals(tag)) {
                    return new PagerCardsImplBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_in_app_purchase_ver4 is invalid. Received: "));
            case 11:
                if ("layout/activity_introduction_0".equals(tag)) {
                    return new DotsPagerImplBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_introduction is invalid. Received: "));
            case 12:
                if ("layout/activity_language_0".equals(tag)) {
                    return new MainScreenBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_language is invalid. Received: "));
            case 13:
                if ("layout/activity_main_0".equals(tag)) {
                    return new NavHostBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_main is invalid. Received: "));
            case 14:
                if ("layout/activity_notification_0".equals(tag)) {
                    return new RecyclerItemBindingImpl(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_notification is invalid. Received: "));
            case 15:
                if ("layout/activity_premium_0".equals(tag)) {
                    return new PremiumScreenBindingImpl(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_premium is invalid. Received: "));
            case 16:
                if ("layout/activity_promotion_0".equals(tag)) {
                    return new ToolbarLottieBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_promotion is invalid. Received: "));
            case 17:
                if ("layout/activity_purchase_subs_0".equals(tag)) {
                    return new RecyclerTextBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_purchase_subs is invalid. Received: "));
            case 18:
                if ("layout/activity_showcase_view_0".equals(tag)) {
                    return new ComicCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_showcase_view is invalid. Received: "));
            case 19:
                if ("layout/activity_splash_new_0".equals(tag)) {
                    return new SplashBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for activity_splash_new is invalid. Received: "));
            // The tag literal spells the layout name "announe_time_layout_in_chat". The check
            // compares characters exactly, so the inflated root must carry that same spelling to
            // pass.
            case 20:
                if ("layout/announe_time_layout_in_chat_0".equals(tag)) {
                    return new AnnounceTimeBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for announe_time_layout_in_chat is invalid. Received: "));
            case 21:
                if ("layout/bottom_navigation_0".equals(tag)) {
                    return new BottomNavigationBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_navigation is invalid. Received: "));
            case 22:
                // The binding class is fixed by this case alone. Layouts with similar names, such
                // as bottom_navigation in case 21, can map to unrelated binding classes.
                if ("layout/bottom_navigation_ver_2_0".equals(tag)) {
                    return new ComicDetailBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_navigation_ver_2 is invalid. Received: "));
            case 23:
                if ("layout/bottom_sheet_create_comic_0".equals(tag)) {
                    return new LottieCreateBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_create_comic is invalid. Received: "));
            case 24:
                if ("layout/bottom_sheet_edit_profile_0".equals(tag)) {
                    return new SearchEditBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_edit_profile is invalid. Received: "));
            case 25:
                if ("layout/bottom_sheet_edit_prompt_0".equals(tag)) {
                    return new DetailFormBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_edit_prompt is invalid. Received: "));
            case 26:
                if ("layout/bottom_sheet_failed_scene_0".equals(tag)) {
                    return new DialogFooterBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_failed_scene is invalid. Received: "));
            case 27:
                if ("layout/bottom_sheet_news_0".equals(tag)) {
                    return new RecyclerListBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_news is invalid. Received: "));
            case 28:
                if ("layout/bottom_sheet_news_details_0".equals(tag)) {
                    return new ItemHeaderBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_news_details is invalid. Received: "));
            case 29:
                if ("layout/bottom_sheet_news_item_0".equals(tag)) {
                    return new CardTextBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_news_item is invalid. Received: "));
            // Assembles the binding here instead of through a single constructor call. The tag is
            // checked first, so no views are collected when it is wrong. mapBindings then gathers
            // views from the root into slots, given a slot count and the GroupItemBinding.viewIds
            // table.
            case 30: {
                if (!"layout/bottom_sheet_proceed_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_proceed is invalid. Received: "));
                }
                Object viewsWithIds = GroupItemBinding.viewIds;
                // The count 14 is one more than 13, the highest slot read below. If a layout
                // change adds a view in a higher slot, this count must be raised along with the
                // new cast.
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 14, GroupItemBinding.viewIds);
                // Each cast checks the class of the view found in its slot. If the layout changes
                // a view's type, for example slot 1 from RelativeLayout to LinearLayout, the cast
                // throws ClassCastException before any binding exists.
                RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                CardView cardView10 = (CardView) bindings[10];
                ImageView imageView8 = (ImageView) bindings[8];
                ImageView imageView2 = (ImageView) bindings[2];
                ImageView imageView5 = (ImageView) bindings[5];
                ImageView imageView12 = (ImageView) bindings[12];
                TextView textView9 = (TextView) bindings[9];
                TextView textView6 = (TextView) bindings[6];
                TextView textView3 = (TextView) bindings[3];
                TextView textView13 = (TextView) bindings[13];
                RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
                LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                View view4 = (View) bindings[4];
                // The constructor receives only the root view, the RelativeLayout from slot 0 and
                // the View from slot 4. The casts above still run, so each one still enforces its
                // slot's type.
                GroupItemBinding binding = new GroupItemBinding(view, relativeLayout0, view4);
                // -1L sets all 64 flag bits before the root tag is cleared and setRootTag runs. The flags
                // are cut back to 1L afterwards, under the binding's lock.
                binding.dirtyFlags = -1L;
                ((RelativeLayout) binding.container).setTag(null);
                binding.setRootTag(view);
                // Writing 1L inside synchronized (binding) uses the binding as the monitor. Other
                // code that locks the same binding sees either -1L or 1L and never a torn value.
                // In Java, a plain write to a non-volatile long outside a lock carries no such
                // guarantee.
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                // requestRebind runs last, after the flags hold 1L. Each inline case keeps the same sequence:
                // -1L, clear the root tag, setRootTag, 1L under the lock, then requestRebind.
                binding.requestRebind();
                return binding;
            }
            case 31:
                if ("layout/bottom_sheet_select_scene_0".equals(tag)) {
                    return new RoundedCoverBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_select_scene is invalid. Received: "));
            case 32:
                if ("layout/bottom_sheet_unlock_showcase_0".equals(tag)) {
                    return new LottieItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottom_sheet_unlock_showcase is invalid. Received: "));
            case 33:
                if ("layout/bottomsheet_character_0".equals(tag)) {
                    return new PagerIndicatorBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottomsheet_character is invalid. Received: "));
            case 34:
                if ("layout/bottomsheet_comic_options_0".equals(tag)) {
                    return new ConstraintCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottomsheet_comic_options is invalid. Received: "));
            case 35:
                if ("layout/bottomsheet_full_comic_0".equals(tag)) {
                    return new LottieCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottomsheet_full_comic is invalid. Received: "));
            case 36:
                if ("layout/bottomsheet_send_report_0".equals(tag)) {
                    return new EditSearchBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for bottomsheet_send_report is invalid. Received: "));
            case 37:
                if ("layout/btn_create_full_comic_0".equals(tag)) {
                    // VariantBinding is built for two layouts: this case passes 0, and case 48
                    // (fragment_community) passes 1. The second argument is the only thing that
                    // separates the two layouts at construction.
                    return new VariantBinding(view, 0);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for btn_create_full_comic is invalid. Received: "));
            case 38:
                if ("layout/btn_like_comic_0".equals(tag)) {
                    return new LinearImageBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for btn_like_comic is invalid. Received: "));
            case 39:
                if ("layout/btn_report_scene_0".equals(tag)) {
                    return new LinearBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for btn_report_scene is invalid. Received: "));
            case 40:
                if ("layout/comic_repository_item_0".equals(tag)) {
                    return new ProfileCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for comic_repository_item is invalid. Received: "));
            case 41:
                if ("layout/comic_repository_item_large_0".equals(tag)) {
                    return new ContentItemBindingImpl(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for comic_repository_item_large is invalid. Received: "));
            case 42:
                if ("layout/contest_item_list_0".equals(tag)) {
                    return new DetailItemBindingImpl(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for contest_item_list is invalid. Received: "));
            case 43:
                if ("layout/custom_rating_bar_0".equals(tag)) {
                    return new ImageRowBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for custom_rating_bar is invalid. Received: "));
            case 44:
                if ("layout/download_resource_activity_0".equals(tag)) {
                    return new ProgressCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for download_resource_activity is invalid. Received: "));
            case 45:
                if ("layout/fragment_character_0".equals(tag)) {
                    return new CharacterPickerBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_character is invalid. Received: "));
            // Follows the same assembly pattern as case 30, with 16 slots and
            // HomeFragmentBinding.viewIdToIndex as the id table. Slots 0 to 15 are all cast, and
            // slot 0 holds the NestedScrollView root.
            case 46: {
                if (!"layout/fragment_comic_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_comic is invalid. Received: "));
                }
                Object viewsWithIds = HomeFragmentBinding.viewIdToIndex;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 16, HomeFragmentBinding.viewIdToIndex);
                CardView cardView3 = (CardView) bindings[3];
                BannerViewPager bannerViewPager2 = (BannerViewPager) bindings[2];
                RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
                AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                WidgetHomeHeader homeHeader1 = (WidgetHomeHeader) bindings[1];
                RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
                IndicatorView indicatorView6 = (IndicatorView) bindings[6];
                RecyclerView recyclerView14 = (RecyclerView) bindings[14];
                RecyclerView recyclerView15 = (RecyclerView) bindings[15];
                RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                NestedScrollView scrollView0 = (NestedScrollView) bindings[0];
                View view4 = (View) bindings[4];
                AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                LinearLayoutCompat linearLayout12 = (LinearLayoutCompat) bindings[12];
                View view11 = (View) bindings[11];
                // Fifteen views follow the root in a fixed positional order. Several share a type,
                // such as the three RecyclerViews and the AppCompatTextViews, so the compiler
                // cannot catch two swapped arguments; the order must follow the constructor's
                // parameter list.
                HomeFragmentBinding binding = new HomeFragmentBinding(view, cardView3, bannerViewPager2, relativeLayout8,
                        textView13, homeHeader1, relativeLayout5, indicatorView6, recyclerView14, recyclerView15,
                        recyclerView7, scrollView0, view4, textView10, linearLayout12, view11);
                binding.dirtyFlags = -1L;
                // The tag is cleared here through the binding's scrollView field. Other inline
                // cases reach their root through their own fields or slot casts, such as
                // rootLayout in case 47 and bindings[0] in case 101.
                binding.scrollView.setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            // Nine slots, 0 to 8, are read using ComicHistoryBinding.viewsWithIds as the table.
            // The constructor then receives the root view plus seven of the cast views.
            case 47: {
                if (!"layout/fragment_comic_history_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_comic_history is invalid. Received: "));
                }
                Object viewsWithIds = ComicHistoryBinding.viewsWithIds;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 9, ComicHistoryBinding.viewsWithIds);
                AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
                LottieAnimationView lottieView2 = (LottieAnimationView) bindings[2];
                RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
                RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
                LinearLayoutCompat linearLayout4 = (LinearLayoutCompat) bindings[4];
                LinearLayoutCompat linearLayout1 = (LinearLayoutCompat) bindings[1];
                LinearLayoutCompat linearLayout7 = (LinearLayoutCompat) bindings[7];
                ComicHistoryBinding binding = new ComicHistoryBinding(view, recyclerView5, textView3, relativeLayout0,
                        relativeLayout6, linearLayout4, linearLayout1, linearLayout7);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            case 48:
                if ("layout/fragment_community_0".equals(tag)) {
                    return new VariantBinding(view, 1);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_community is invalid. Received: "));
            case 49:
                if ("layout/fragment_contest_new_comics_0".equals(tag)) {
                    return new ContestNewComicsBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_contest_new_comics is invalid. Received: "));
            // The largest assembly in createBindingFirst: 29 slots, 0 to 28, read using
            // ContestRankingBinding.viewsWithIds. Slot 0 holds a SwipeRefreshLayout root.
            case 50: {
                if (!"layout/fragment_contest_ranking_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_contest_ranking is invalid. Received: "));
                }
                Object viewsWithIds = ContestRankingBinding.viewsWithIds;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 29, ContestRankingBinding.viewsWithIds);
                WidgetAdNativeSmall adNativeSmall23 = (WidgetAdNativeSmall) bindings[23];
                AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                Guideline guideline6 = (Guideline) bindings[6];
                Guideline guideline7 = (Guideline) bindings[7];
                AppCompatImageView imageView21 = (AppCompatImageView) bindings[21];
                AppCompatImageView imageView28 = (AppCompatImageView) bindings[28];
                AppCompatImageView imageView17 = (AppCompatImageView) bindings[17];
                LottieAnimationView lottieView3 = (LottieAnimationView) bindings[3];
                AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                RoundedImageView roundedImage11 = (RoundedImageView) bindings[11];
                RoundedImageView roundedImage8 = (RoundedImageView) bindings[8];
                RoundedImageView roundedImage14 = (RoundedImageView) bindings[14];
                RecyclerView recyclerView22 = (RecyclerView) bindings[22];
                RecyclerView recyclerView25 = (RecyclerView) bindings[25];
                LinearLayoutCompat linearLayout24 = (LinearLayoutCompat) bindings[24];
                LinearLayoutCompat linearLayout20 = (LinearLayoutCompat) bindings[20];
                SwipeRefreshLayout swipeRefresh0 = (SwipeRefreshLayout) bindings[0];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                LinearLayoutCompat linearLayout5 = (LinearLayoutCompat) bindings[5];
                LinearLayoutCompat linearLayout26 = (LinearLayoutCompat) bindings[26];
                LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) bindings[2];
                NestedScrollView scrollView1 = (NestedScrollView) bindings[1];
                LinearLayoutCompat linearLayout27 = (LinearLayoutCompat) bindings[27];
                ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
                // Twenty views follow the root positionally. Many of the AppCompatTextView and
                // LinearLayoutCompat arguments share a type, so a reordering mistake compiles and
                // only shows up as views wired to the wrong fields.
                ContestRankingBinding binding = new ContestRankingBinding(view, adNativeSmall23, textView12, textView9,
                        textView15, textView13, textView10, textView16, roundedImage11, roundedImage8, roundedImage14,
                        recyclerView22, recyclerView25, linearLayout24, linearLayout20, swipeRefresh0, linearLayout5,
                        linearLayout26, linearLayout2, scrollView1, constraintLayout18);
                binding.dirtyFlags = -1L;
                binding.rootRefreshLayout.setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
        }
    }

    /**
     * Builds bindings for internal indices 51 to 100 in the same two styles as createBindingFirst:
     * a constructor call after the tag check, or inline assembly in cases 93, 96, 97 and 100. The
     * default branch sits last here, which changes nothing, because a Java switch selects by
     * label, not by position.
     */
    public static ViewDataBinding createBindingSecond(int layoutId, View view, Object tag) {
        switch (layoutId) {
            // 51 is the lowest index for which (index - 1) / 50 equals 1, so it is the lowest
            // label this method can receive from getDataBinder.
            case 51:
                if ("layout/fragment_first_intro_0".equals(tag)) {
                    return new ItemEmptyBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_first_intro is invalid. Received: "));
            case 52:
                if ("layout/fragment_premium_shop_0".equals(tag)) {
                    return new DetailScrollBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_premium_shop is invalid. Received: "));
            case 53:
                if ("layout/fragment_premium_ver3_0".equals(tag)) {
                    return new PremiumListBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_premium_ver3 is invalid. Received: "));
            case 54:
                if ("layout/fragment_second_intro_0".equals(tag)) {
                    return new ImageGuideBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_second_intro is invalid. Received: "));
            case 55:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new ListItemActionsBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_settings is invalid. Received: "));
            case 56:
                if ("layout/fragment_third_intro_0".equals(tag)) {
                    return new GuidelineCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for fragment_third_intro is invalid. Received: "));
            case 57:
                if ("layout/history_fragment_0".equals(tag)) {
                    return new TabsScreenBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for history_fragment is invalid. Received: "));
            case 58:
                if ("layout/home_repository_tag_0".equals(tag)) {
                    return new SectionHeaderBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for home_repository_tag is invalid. Received: "));
            case 59:
                if ("layout/home_repository_view_0".equals(tag)) {
                    return new RecyclerListBinding3(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for home_repository_view is invalid. Received: "));
            case 60:
                if ("layout/home_repository_view_2_0".equals(tag)) {
                    return new RecyclerBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for home_repository_view_2 is invalid. Received: "));
            case 61:
                if ("layout/item_home_first_0".equals(tag)) {
                    return new ItemHomeBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_home_first is invalid. Received: "));
            case 62:
                if ("layout/item_home_second_0".equals(tag)) {
                    return new HomeItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_home_second is invalid. Received: "));
            case 63:
                if ("layout/item_iap_0".equals(tag)) {
                    return new SimpleTextBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_iap is invalid. Received: "));
            case 64:
                if ("layout/item_image_topic_0".equals(tag)) {
                    return new VideoItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_image_topic is invalid. Received: "));
            case 65:
                if ("layout/item_language_0".equals(tag)) {
                    return new ImageTextItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_language is invalid. Received: "));
            case 66:
                if ("layout/item_premium_0".equals(tag)) {
                    return new RedCrossItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_premium is invalid. Received: "));
            case 67:
                if ("layout/item_prompt_suggestion_0".equals(tag)) {
                    return new TextCardItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_prompt_suggestion is invalid. Received: "));
            case 68:
                if ("layout/item_subs_0".equals(tag)) {
                    return new QuadTextBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for item_subs is invalid. Received: "));
            case 69:
                if ("layout/layout_banner_setting_0".equals(tag)) {
                    return new CardGridBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for layout_banner_setting is invalid. Received: "));
            case 70:
                if ("layout/layout_premium_for_ver_1_0".equals(tag)) {
                    return new TextGridBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for layout_premium_for_ver_1 is invalid. Received: "));
            case 71:
                if ("layout/loading_layout_0".equals(tag)) {
                    return new AnimationBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for loading_layout is invalid. Received: "));
            case 72:
                if ("layout/model_generation_item_0".equals(tag)) {
                    return new CardItemBindingImpl(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for model_generation_item is invalid. Received: "));
            case 73:
                if ("layout/notification_card_0".equals(tag)) {
                    return new FooterItemBindingImpl(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for notification_card is invalid. Received: "));
            case 74:
                if ("layout/popup_announce_0".equals(tag)) {
                    return new CardTextBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_announce is invalid. Received: "));
            case 75:
                if ("layout/popup_common_notice_0".equals(tag)) {
                    return new ButtonCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_common_notice is invalid. Received: "));
            case 76:
                if ("layout/popup_confirm_download_0".equals(tag)) {
                    return new CardInfoBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_confirm_download is invalid. Received: "));
            case 77:
                if ("layout/popup_confirm_reload_app_0".equals(tag)) {
                    // Cases 77 to 81 use binding classes imported from the databinding package
                    // rather than app.databinding. Only the import list decides which class each
                    // simple name refers to.
                    return new ConfirmReloadAppBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_confirm_reload_app is invalid. Received: "));
            case 78:
                if ("layout/popup_connect_network_0".equals(tag)) {
                    return new ConnectNetworkBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_connect_network is invalid. Received: "));
            case 79:
                if ("layout/popup_failed_scene_0".equals(tag)) {
                    return new PopupFailedSceneBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_failed_scene is invalid. Received: "));
            case 80:
                if ("layout/popup_leave_app_0".equals(tag)) {
                    return new LeaveAppBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_leave_app is invalid. Received: "));
            case 81:
                if ("layout/popup_leave_create_comic_0".equals(tag)) {
                    return new LeaveCreateComicBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_leave_create_comic is invalid. Received: "));
            case 82:
                if ("layout/popup_leave_download_0".equals(tag)) {
                    return new CardDualTextBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_leave_download is invalid. Received: "));
            case 83:
                if ("layout/popup_no_ads_0".equals(tag)) {
                    return new CardButtonBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_no_ads is invalid. Received: "));
            case 84:
                if ("layout/popup_notice_download_0".equals(tag)) {
                    return new CardSingleTextBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_notice_download is invalid. Received: "));
            case 85:
                if ("layout/popup_outdated_0".equals(tag)) {
                    return new CardButtonBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_outdated is invalid. Received: "));
            case 86:
                if ("layout/popup_rate_us_0".equals(tag)) {
                    return new InfoCardBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_rate_us is invalid. Received: "));
            case 87:
                if ("layout/popup_reward_contest_0".equals(tag)) {
                    return new ComicDetailBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_reward_contest is invalid. Received: "));
            case 88:
                if ("layout/popup_see_all_0".equals(tag)) {
                    return new ImageEditBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_see_all is invalid. Received: "));
            case 89:
                if ("layout/popup_subs_0".equals(tag)) {
                    return new PremiumPopupBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_subs is invalid. Received: "));
            case 90:
                if ("layout/popup_subs_v2_0".equals(tag)) {
                    return new LoadingDetailBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_subs_v2 is invalid. Received: "));
            case 91:
                if ("layout/popup_suggest_subs_0".equals(tag)) {
                    return new ButtonCardBinding2(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_suggest_subs is invalid. Received: "));
            case 92:
                if ("layout/popup_tutorial_0".equals(tag)) {
                    return new ButtonCardItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_tutorial is invalid. Received: "));
            // Four slots, 0 to 3, are read here. This binding class names its flag field
            // mDirtyFlags, unlike dirtyFlags in the cases of createBindingFirst, so the priming
            // lines must use the field of the class being built.
            case 93: {
                if (!"layout/popup_tutorial_energy_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_tutorial_energy is invalid. Received: "));
                }
                Object viewsWithIds = GroupedViewBinding.sViewsWithIds;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 4, GroupedViewBinding.sViewsWithIds);
                TextView textView3 = (TextView) bindings[3];
                TextView textView1 = (TextView) bindings[1];
                CardView cardView0 = (CardView) bindings[0];
                View view2 = (View) bindings[2];
                // The constructor receives the root view, the CardView from slot 0 and the View
                // from slot 2.
                GroupedViewBinding binding = new GroupedViewBinding(view, cardView0, view2);
                binding.mDirtyFlags = -1L;
                ((CardView) binding.container).setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.mDirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            case 94:
                if ("layout/popup_validate_form_0".equals(tag)) {
                    return new CardTextItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for popup_validate_form is invalid. Received: "));
            case 95:
                if ("layout/widget_character_0".equals(tag)) {
                    return new RoundedLottieBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_character is invalid. Received: "));
            // The largest assembly in this method: 25 slots, 0 to 24, read using
            // ComicDetailBindingImpl.VIEWS_WITH_IDS. They include app widgets such as
            // WidgetLikeComic and WidgetReportScene, whose casts fail if the layout puts another
            // view type in their slots.
            case 96: {
                if (!"layout/widget_comic_view_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_comic_view is invalid. Received: "));
                }
                Object viewsWithIds = ComicDetailBindingImpl.VIEWS_WITH_IDS;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 25, ComicDetailBindingImpl.VIEWS_WITH_IDS);
                RelativeLayout relativeLayout23 = (RelativeLayout) bindings[23];
                AppCompatImageView imageView22 = (AppCompatImageView) bindings[22];
                RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
                WidgetLikeComic likeComic19 = (WidgetLikeComic) bindings[19];
                WidgetReportScene reportScene18 = (WidgetReportScene) bindings[18];
                RelativeLayout relativeLayout21 = (RelativeLayout) bindings[21];
                AppCompatImageButton imageButton13 = (AppCompatImageButton) bindings[13];
                IndefinitePagerIndicator pagerIndicator16 = (IndefinitePagerIndicator) bindings[16];
                Guideline guideline9 = (Guideline) bindings[9];
                Guideline guideline10 = (Guideline) bindings[10];
                AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
                AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
                ImageView imageView5 = (ImageView) bindings[5];
                ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
                NestedScrollView scrollView0 = (NestedScrollView) bindings[0];
                FrameLayout frameLayout14 = (FrameLayout) bindings[14];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                AppCompatTextView textView20 = (AppCompatTextView) bindings[20];
                AppCompatTextView textView24 = (AppCompatTextView) bindings[24];
                LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) bindings[2];
                ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                CardView cardView12 = (CardView) bindings[12];
                ViewPager2 viewPager15 = (ViewPager2) bindings[15];
                CardView cardView11 = (CardView) bindings[11];
                WidgetComicVoice comicVoice17 = (WidgetComicVoice) bindings[17];
                // Nineteen views follow the root in a fixed order. Three of them are
                // RelativeLayouts and three are AppCompatTextViews, so the compiler checks only
                // types, and swapped arguments of the same type go unnoticed.
                ComicDetailBindingImpl binding = new ComicDetailBindingImpl(view, relativeLayout23, imageView22,
                        relativeLayout4, likeComic19, reportScene18, relativeLayout21, imageButton13, pagerIndicator16,
                        imageView8, imageView7, scrollView0, frameLayout14, textView6, textView20, textView24,
                        linearLayout2, cardView12, viewPager15, comicVoice17);
                binding.mDirtyFlags = -1L;
                binding.contentScroll.setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.mDirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            // Six slots are read, with a CardView root in slot 0. The constructor needs only the
            // root view and that card, and the tag is then cleared on the binding's card field.
            case 97: {
                if (!"layout/widget_item_home_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_item_home is invalid. Received: "));
                }
                Object viewsWithIds = CardBindingImpl.VIEWS_WITH_IDS;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 6, CardBindingImpl.VIEWS_WITH_IDS);
                RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                CardView cardView0 = (CardView) bindings[0];
                CardBindingImpl binding = new CardBindingImpl(view, cardView0);
                binding.mDirtyFlags = -1L;
                binding.card.setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.mDirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            case 98:
                if ("layout/widget_premium_0".equals(tag)) {
                    return new PremiumItemBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_premium is invalid. Received: "));
            case 99:
                if ("layout/widget_premium_ver3_0".equals(tag)) {
                    return new PremiumDetailBinding(view);
                }
                throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_premium_ver3 is invalid. Received: "));
            // 100 is the last label in createBindingSecond, the highest index for which (index -
            // 1) / 50 equals 1. This case reads five slots using TitleListBinding.sViewsWithIds,
            // and slot 3 must hold a WidgetPremiumForVer1 or the cast throws.
            case 100: {
                if (!"layout/widget_premium_ver5_0".equals(tag)) {
                    throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_premium_ver5 is invalid. Received: "));
                }
                Object viewsWithIds = TitleListBinding.sViewsWithIds;
                Object[] bindings = MapperBuiltBinding.mapBindings(view, 5, TitleListBinding.sViewsWithIds);
                WidgetPremiumForVer1 premiumWidget3 = (WidgetPremiumForVer1) bindings[3];
                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                TitleListBinding binding = new TitleListBinding(view, textView2, linearLayout0);
                binding.mDirtyFlags = -1L;
                binding.linearLayout.setTag(null);
                binding.setRootTag(view);
                synchronized (binding) {
                    binding.mDirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            // Reached for indices outside 51 to 100. getDataBinder only calls this method for that
            // range, so this null only comes back to direct callers.
            default:
                return null;
        }
    }

    /**
     * Lists other mappers to consult alongside this one, so bindings from the androidx base
     * adapters library resolve as well. A new list is built on each call, so a caller that changes
     * it does not affect later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the one mapper added. Adding another dependency only needs another
        // add call, because the list grows on demand.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Entry point for a single root view. The layout lookup runs before the tag is read, so an
     * unknown layout returns null even when the view has no tag. The tag check runs before any
     * case, so an untagged root of a known layout fails with RuntimeException rather than a tag
     * mismatch.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. Since no entry stores 0 or a negative
        // value, the result is either 0 or an index from 1 to 103.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layout ids end here with null rather than an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be matched against any expected name, so
        // this throws. The array overload below throws with the same message.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Bindings are split into groups of 50 internal ids.
        switch ((localizedLayoutId - 1) / 50) {
            // Integer division picks the block: index 1 gives 0 / 50 = 0 and index 50 gives 49 /
            // 50 = 0, so both are handled here.
            case 0:
                return createBindingFirst(localizedLayoutId, view, tag);
            // Index 51 gives 50 / 50 = 1 and index 100 gives 99 / 50 = 1, so indices 51 to 100 go
            // to createBindingSecond.
            case 1:
                return createBindingSecond(localizedLayoutId, view, tag);
            // Indices 101 to 103 give 2 and are built inline below. An index of 151 or more would
            // give 3 and reach the outer default.
            case 2:
                switch (localizedLayoutId) {
                    // widget_premium_voice is a single-slot assembly: mapBindings is asked for one
                    // slot with null as the id table.
                    case 101: {
                        if (!"layout/widget_premium_voice_0".equals(tag)) {
                            throw new IllegalArgumentException(Strings.format(tag, "The tag for widget_premium_voice is invalid. Received: "));
                        }
                        Object[] bindings = MapperBuiltBinding.mapBindings(view, 1, null);
                        // FlagBinding receives 0, the root view and null. The root is then read
                        // back out of slot 0 and cast to LinearLayout only to clear its tag, so
                        // any other root type throws ClassCastException.
                        FlagBinding binding = new FlagBinding(0, view, null);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    // This tag literal is spelled "wiget", as is the one in case 103 below. The
                    // inflated root's tag must carry the same spelling to pass.
                    case 102: {
                        if (!"layout/wiget_comic_voice_0".equals(tag)) {
                            throw new IllegalArgumentException(Strings.format(tag, "The tag for wiget_comic_voice is invalid. Received: "));
                        }
                        Object viewsWithIds = TitleItemBindingImpl.VIEW_ID_MAP;
                        // Six slots, 0 to 5, are read. Slot 0 holds the RelativeLayout root, which
                        // is reached through bindings[0] to clear its tag rather than through a
                        // binding field.
                        Object[] bindings = MapperBuiltBinding.mapBindings(view, 6, TitleItemBindingImpl.VIEW_ID_MAP);
                        WidgetPremiumTitle premiumTitle5 = (WidgetPremiumTitle) bindings[5];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        LottieAnimationView lottieView4 = (LottieAnimationView) bindings[4];
                        AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
                        LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) bindings[3];
                        TitleItemBindingImpl binding = new TitleItemBindingImpl(view, premiumTitle5, relativeLayout1,
                                imageView2, linearLayout3);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    // The largest assembly in the mapper: 50 slots, 0 to 49, read using
                    // MainScreenBinding.viewIdToIndex, with a ConstraintLayout root in slot 0.
                    case 103: {
                        if (!"layout/wiget_input_comic_0".equals(tag)) {
                            throw new IllegalArgumentException(Strings.format(tag, "The tag for wiget_input_comic is invalid. Received: "));
                        }
                        Object viewsWithIds = MainScreenBinding.viewIdToIndex;
                        // Count 50 is one more than slot 49, the highest slot read. Adding a view
                        // beyond that slot needs both a larger count and a new cast.
                        Object[] bindings = MapperBuiltBinding.mapBindings(view, 50, MainScreenBinding.viewIdToIndex);
                        AppCompatImageButton imageButton14 = (AppCompatImageButton) bindings[14];
                        AppCompatImageButton imageButton29 = (AppCompatImageButton) bindings[29];
                        AppCompatImageButton imageButton19 = (AppCompatImageButton) bindings[19];
                        AppCompatImageButton imageButton34 = (AppCompatImageButton) bindings[34];
                        AppCompatImageButton imageButton13 = (AppCompatImageButton) bindings[13];
                        AppCompatImageButton imageButton28 = (AppCompatImageButton) bindings[28];
                        RelativeLayout relativeLayout38 = (RelativeLayout) bindings[38];
                        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                        FrameLayout frameLayout7 = (FrameLayout) bindings[7];
                        RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
                        RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
                        AppCompatImageView imageView42 = (AppCompatImageView) bindings[42];
                        LottieAnimationView lottieView17 = (LottieAnimationView) bindings[17];
                        LottieAnimationView lottieView32 = (LottieAnimationView) bindings[32];
                        CardView cardView9 = (CardView) bindings[9];
                        CardView cardView24 = (CardView) bindings[24];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        RelativeLayout relativeLayout39 = (RelativeLayout) bindings[39];
                        RelativeLayout relativeLayout46 = (RelativeLayout) bindings[46];
                        NestedScrollView scrollView15 = (NestedScrollView) bindings[15];
                        NestedScrollView scrollView30 = (NestedScrollView) bindings[30];
                        RecyclerView recyclerView37 = (RecyclerView) bindings[37];
                        RecyclerView recyclerView20 = (RecyclerView) bindings[20];
                        SwitchCompat switchCompat22 = (SwitchCompat) bindings[22];
                        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        TextView textView18 = (TextView) bindings[18];
                        TextView textView33 = (TextView) bindings[33];
                        AppCompatTextView textView43 = (AppCompatTextView) bindings[43];
                        AppCompatTextView textView47 = (AppCompatTextView) bindings[47];
                        AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                        AppCompatTextView textView27 = (AppCompatTextView) bindings[27];
                        AppCompatTextView textView41 = (AppCompatTextView) bindings[41];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView6 = (TextView) bindings[6];
                        AppCompatTextView textView44 = (AppCompatTextView) bindings[44];
                        AppCompatTextView textView48 = (AppCompatTextView) bindings[48];
                        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                        LinearLayoutCompat linearLayout35 = (LinearLayoutCompat) bindings[35];
                        LinearLayoutCompat linearLayout40 = (LinearLayoutCompat) bindings[40];
                        LinearLayoutCompat linearLayout21 = (LinearLayoutCompat) bindings[21];
                        LinearLayoutCompat linearLayout36 = (LinearLayoutCompat) bindings[36];
                        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
                        RelativeLayout relativeLayout25 = (RelativeLayout) bindings[25];
                        View view45 = (View) bindings[45];
                        View view49 = (View) bindings[49];
                        AppCompatEditText editText16 = (AppCompatEditText) bindings[16];
                        AppCompatEditText editText31 = (AppCompatEditText) bindings[31];
                        // Thirty-one views follow the root positionally. Six are
                        // AppCompatImageButtons, several are AppCompatTextViews and two are
                        // AppCompatEditTexts, so a swapped pair still compiles; the order must
                        // follow the constructor's parameter list.
                        MainScreenBinding binding = new MainScreenBinding(view, imageButton14, imageButton29,
                                imageButton19, imageButton34, imageButton13, imageButton28, linearLayout8,
                                frameLayout7, constraintLayout0, relativeLayout39, relativeLayout46, recyclerView37,
                                recyclerView20, switchCompat22, relativeLayout3, relativeLayout5, textView18,
                                textView33, textView12, textView27, textView41, textView4, textView6, textView44,
                                textView48, linearLayout23, linearLayout40, view45, view49, editText16, editText31);
                        // This binding class uses dirtyFlags, like the cases in
                        // createBindingFirst, while the other two cases of this switch use
                        // mDirtyFlags.
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // Stores the binding on the root view under the data binding tag id.
                        view.setTag(2131362069, binding);
                        // Unlike the other inline cases, this one stores the binding on the root
                        // with View.setTag(int, Object) instead of calling setRootTag. The flags
                        // are then cut back to 1L under the lock in the usual way.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    // An entry added to the table with a value from 104 to 150 lands here and
                    // yields null until a case is written for it.
                    default:
                        return null;
                }
            // Covers block results of 3 and above. With table values from 1 to 103, the block
            // number never goes past 2.
            default:
                return null;
        }
    }

    /**
     * Overload for layouts whose root is several views, of which only views[0] is inspected. It
     * returns null for an empty array, an unknown layout, or a first view that already carries a
     * tag, and throws otherwise. It never returns a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions short-circuit left to right, so views[0] is read only once the array is
        // known to be non-empty. A null array itself would fail on views.length.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached when the first view of a known layout has no tag, with the same message as the
        // single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /** The layout id that a root tag such as "layout/activity_main_0" names, or 0. */
    @Override
    public int getLayoutId(String tag) {
        // Rejects null, tags without the "layout/" prefix, and tags whose last underscore sits at
        // index 7 or earlier, since those would leave an empty or missing name. For example,
        // "layout/_0" has its last underscore at index 7 and returns 0, and a tag with no
        // underscore gives -1 and also returns 0.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
            return 0;
        }
        try {
            // Drops the seven-character prefix and everything from the last underscore on, then
            // reads the static int field of that name from R.layout with getInt(null). For
            // "layout/bottom_navigation_ver_2_0" the last underscore is the one before the final
            // 0, so the field looked up is bottom_navigation_ver_2; underscores inside the name
            // are kept.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** The app's layouts declare no variables, so only the empty id 0 has a name. */
    @Override
    public String convertBrIdToString(int localId) {
        // Maps id 0 to "_all" and every other id to null. The argument is not range-checked, so
        // negative ids also return null.
        return localId == 0 ? "_all" : null;
    }
}
