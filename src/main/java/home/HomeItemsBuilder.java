/*
 * Builds the ordered row list for the home screen from one ViewState snapshot, as a no-argument
 * function that HomeStateObserver runs through asSingleOnIo. Each invocation creates fresh click
 * callbacks bound to the fragment or its view model and adds rows only for data that is present.
 */
package home;

import com.cysanix.network2.core.resource.Resource;
import com.cysanix.opta.football.core.models.Match;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import entities.Article2;
import models.Pcb;
import kotlin.jvm.internal.Lambda;
import mappers.MediaItemMapper;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

public final class HomeItemsBuilder extends Lambda implements Function0 {
    public final HomeViewModel.ViewState state;
    public final HomeFragment owner;

    public HomeItemsBuilder(HomeViewModel.ViewState viewState, HomeFragment homeFragment) {
        super(0);
        this.state = viewState;
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeViewModel.ViewState viewState = this.state;
        Resource resource = viewState.matchResource;
        // A null resource, or a resource with null data, yields no match row.
        Match match2 = resource == null ? null : (Match) resource.data;
        List<Article2> list = viewState.articles;
        Pcb pcbBlock = viewState.pcb1;
        Pcb pcbBlock2 = viewState.pcb2;
        List<Article2> list2 = viewState.videos;
        HomeFragment homeFragment = this.owner;
        HomeFragment.Companion module = HomeFragment.Companion;
        // Media taps go to the view model directly; header and match taps go through the fragment.
        MediaClickReference mediaClickReference = new MediaClickReference(homeFragment.getViewModel());
        StringClickAction stringClickAction = new StringClickAction(this.owner);
        PrimaryActionZero primaryActionZero = new PrimaryActionZero(this.owner);
        SecondaryActionZero secondaryActionZero = new SecondaryActionZero(this.owner);
        TertiaryActionZero tertiaryActionZero = new TertiaryActionZero(this.owner);
        // items starts as the same list as arrayList, so it reflects every add until it is
        // replaced by the copy.
        ArrayList arrayList = new ArrayList();
        List items = arrayList;
        if (match2 != null) {
            arrayList.add(new HomeAdapter.HomeItem.MatchItem(match2, stringClickAction));
        }
        // Null and empty lists are treated alike: neither adds a header or media row.
        boolean isNullOrEmpty = list == null || list.isEmpty();
        if (!isNullOrEmpty) {
            arrayList.add(new HomeAdapter.HomeItem.HeaderItem(uk.co.tallevel.fli.birmingham.R.string.header_news, uk.co.tallevel.fli.birmingham.R.string.header_news_action, primaryActionZero));
            arrayList.add(new HomeAdapter.HomeItem.MediaItem(MediaItemMapper.map(list, mediaClickReference, false)));
        }
        if (pcbBlock != null) {
            arrayList.add(new HomeAdapter.HomeItem.CampaignItem(pcbBlock.contentBlock));
        }
        boolean isNullOrEmpty2 = list2 == null || list2.isEmpty();
        if (!isNullOrEmpty2) {
            arrayList.add(new HomeAdapter.HomeItem.HeaderItem(uk.co.tallevel.fli.birmingham.R.string.header_videos, uk.co.tallevel.fli.birmingham.R.string.header_videos_action, secondaryActionZero));
            arrayList.add(new HomeAdapter.HomeItem.MediaItem(MediaItemMapper.map(list2, mediaClickReference, false)));
        }
        if (pcbBlock2 != null) {
            arrayList.add(new HomeAdapter.HomeItem.CampaignItem(pcbBlock2.contentBlock));
        }
        // The league tables section is only shown when there is other content
        if (!arrayList.isEmpty()) {
            // Row order is match, news pair, first campaign, videos pair, second campaign, tables
            // pair; e.g. only pcb1 present gives campaign, tables header, table: three rows.
            arrayList.add(new HomeAdapter.HomeItem.HeaderItem(uk.co.tallevel.fli.birmingham.R.string.header_league_tables, uk.co.tallevel.fli.birmingham.R.string.header_league_tables_action, tertiaryActionZero));
            arrayList.add(HomeAdapter.HomeItem.TableItem.INSTANCE);
            // A read-only copy is returned when rows exist; with no rows the empty ArrayList
            // itself comes back.
            items = CollectionsKt.toList(items);
        }
        return items;
    }
}
