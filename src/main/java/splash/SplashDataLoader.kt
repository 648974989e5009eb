/*
 * Fetches splash master data through three sequential repository calls and writes each result into
 * global fields and lists on AppApplication. A list is cleared before it is refilled, so repeated
 * loads don't pile up entries. The topic response also rewrites the firstOpen preference, but only
 * after that preference's old value has decided the lightning order. The contest call decides the
 * tail of the load: with a contest, three paged requests fill the contest lists. In either case
 * the topic response is finally posted to SplashViewModel.navigation, unless a null payload hit by
 * !! throws first.
 */
package splash

import app.ui.listener.SortComparator
import android.util.Log
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ConfigResponse
import com.ralledor.comiforge.data.repository.IApiRepository
import app.billing.BillingLifecycle
import java.util.Collections

class SplashDataLoader(
    val viewModel: SplashViewModel,
) {

    /**
     * Lấy và xử lý dữ liệu từ server.
     *
     * Lần lượt gọi các API (topic, comic, contest) rồi
     * cache vào các biến global trong [AppApplication],
     * cuối cùng đẩy response topic vào [SplashViewModel.navigation].
     *
     * Luồng (tuần tự):
     *  1. [IApiRepository.getTopic] -> lightning subtracts, phân loại IAP products
     *     (SUB / ONETIME), dựng [BillingLifecycle.subsProductIds], comic styles,
     *     độ lệch giờ server, cờ first-open và [AppApplication.globalData].
     *  2. [IApiRepository.getComicMasterData] -> banners/configs/tags.
     *  3. [IApiRepository.getContestMasterdata] -> contest;
     *     nếu không có contest -> chỉ đẩy kết quả vào navigation.
     *  4. Nếu có contest: new comics, ranking, my comics (bỏ qua khi code 400).
     */
    suspend fun load() {
        val apiRepository = viewModel.apiRepository
        val globalResponse =
            apiRepository.getTopic()

        // master data from the topic API
        with(globalResponse.data!!) {
            // The property is read once into a local, so the null check and the addAll below see
            // the same value.
            val lightningSubtracts =
                lightningSubtracts
            AppApplication.lightningSubtracts.run {
                clear()

                // First open keeps the server order, later opens get a shuffled list
                if (lightningSubtracts != null) {
                    // firstOpen here still holds the value from the previous launch, because it is
                    // rewritten only further down from totalAccesses. Moving that update above
                    // this block would change which launches keep the server order.
                    if (
                        viewModel
                        .sharedPreferences
                        .firstOpen
                    ) {
                        addAll(lightningSubtracts)
                    } else {
                        val list =
                            lightningSubtracts.toMutableList()
                        Collections.shuffle(list)
                        addAll(list)
                    }
                }
            }

            // When iapProducts is null, both product lists and subsProductIds keep whatever an
            // earlier load put there.
            iapProducts?.let { ironProducts ->
                // Separate between sub iap
                // and onetime iap
                AppApplication.subsProducts.clear()
                AppApplication.oneTimeProducts.clear()
                // The two type checks are independent, so a product whose type is neither "SUB"
                // nor "ONETIME" lands in no list.
                for (p in ironProducts) {
                    if (p.type == "SUB") {
                        AppApplication.subsProducts.add(p)
                    }
                    if (p.type == "ONETIME") {
                        AppApplication.oneTimeProducts.add(p)
                    }
                }

                // subsProductIds is rebuilt from scratch in SortComparator(18) order, so it ends
                // up empty when there are no SUB products.
                BillingLifecycle
                    .subsProductIds
                    .clear()
                if (
                    AppApplication.subsProducts
                    .isNotEmpty()
                ) {
                    AppApplication.subsProducts
                    .sortedWith(
                        SortComparator(18),
                    ).forEach {
                        BillingLifecycle
                            .subsProductIds.add(it.storeProductId)
                    }
                }
            }

            advancedGenPerDay

            AppApplication.energyPerGen =
                eneryPerGen

            AppApplication.comicStyles.run {
                clear()
                Log.i(
                    "ROBIN",
                    "getSetting: ${globalResponse.data!!.comicStyles}",
                )
                // A null comicStyles leaves the list empty instead of failing.
                addAll(
                    globalResponse
                        .data?.comicStyles
                        ?: emptyList()
                )
            }

            // This is the offset in whole seconds between the server and device clocks. The
            // millisecond clock is divided by 1000 with truncation, so a server time of 1000
            // against a device reading of 995400 ms gives 1000 - 995 = 5.
            AppApplication.serverTimeOffset =
                serverUnixTimestamp -
                    System.currentTimeMillis()
                        .div(1_000)

            // first open or not
            if (totalAccesses > 1) {
                viewModel
                    .sharedPreferences
                    .firstOpen = false
            } else {
                viewModel
                    .sharedPreferences
                    .firstOpen = true
            }

            val configResponse = ConfigResponse()
            configResponse.code =
                globalResponse.code
            configResponse.pgtFreeMsgCount =
                globalResponse.pgtFreeMsgCount
            configResponse.pgtQuestionCount =
                globalResponse.pgtQuestionCount
            configResponse.pgtVersionCode =
                globalResponse.pgtVersionCode
            configResponse.pgtFreeImageCountPerDay =
                globalResponse.pgtFreeImageCountPerDay
            configResponse.pgtImageCount =
                globalResponse.pgtImageCount
            configResponse.gptIapPackages =
                globalResponse.gptIapPackages

            AppApplication.globalData =
                globalResponse.globalData
        }

        // data for comic
        val comicData =
            apiRepository.getComicMasterData()

        AppApplication.comicBanners.clear()
        AppApplication.comicBanners.addAll(
            comicData.data!!.comicBanners.sortedWith(
                SortComparator(19),
            )
        )

        AppApplication.comicConfigs.clear()
        AppApplication.comicConfigs.addAll(
            comicData.data!!.comicConfigs.sortedWith(
                SortComparator(20),
            )
        )

        AppApplication.comicTags.clear()
        // Tags come from the configs just stored, re-sorted by SortComparator(21), with one tag
        // per config. Duplicate tags are kept.
        AppApplication.comicTags.addAll(
            AppApplication.comicConfigs.sortedWith(
                SortComparator(21),
            ).map { it.tag }
        )

        // data for contest
        val contestData =
            apiRepository
                .getContestMasterdata()

        // A null contest payload throws here, after the topic and comic data have already been
        // stored globally.
        val contestMasterData = contestData.data!!
        AppApplication.contestMasterData = contestMasterData

        if (contestMasterData.contest != null) {
            // The rewards list is replaced by a sorted list on the same contest object, so
            // AppApplication.contestMasterData sees the sorted order.
            contestMasterData.contest!!
                .rewards = contestMasterData.contest!!
                    .rewards.sortedWith(
                        SortComparator(22),
                    )


            // Each contest request passes the contest id with the same arguments, 1 and 20. The
            // three requests run one after another, not in parallel.
            with(
                apiRepository
                .getContestNewComicsPage(
                    contestMasterData.contest!!.id,
                    1,
                    20,
                )
            ) {
                // A 400 leaves the previous list untouched. Any other code replaces the list and
                // requires data to be non-null.
                if (code != 400) {
                    AppApplication.contestNewComics
                        .clear()
                    AppApplication.contestNewComics.addAll(
                        data!!.content
                    )
                }
            }


            with(
                apiRepository
                .getContestRankingPage(
                    contestMasterData.contest!!.id,
                    1,
                    20,
                )
            ) {
                if (code != 400) {
                    AppApplication.contestRanking
                        .clear()
                    AppApplication.contestRanking.addAll(
                        data!!.content
                    )
                }
            }


            with(
                apiRepository
                .getContestMyComicsPage(
                    contestMasterData.contest!!.id,
                    1,
                    20,
                )
            ) {
                if (code != 400) {
                    AppApplication.contestMyComics
                        .clear()
                    AppApplication.contestMyComics.addAll(
                        data!!.content
                    )
                }
            }
        } else {
            // postValue is used because load runs on a background dispatcher. This branch posts
            // the same response as the method's end does, then returns early.
            viewModel.navigation.postValue(
                globalResponse,
            )
            return
        }

        viewModel.navigation.postValue(
            globalResponse
        )
    }
}
