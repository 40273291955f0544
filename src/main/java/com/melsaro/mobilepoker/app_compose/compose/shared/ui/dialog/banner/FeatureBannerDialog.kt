/*
 * Shows feature banner images in a paged dialog, with a description, a "don't show again" checkbox
 * and navigation buttons. The public composable downloads each banner URL through Coil, at most
 * four at a time, into a state map keyed by URL. It reveals the dialog only once every distinct
 * URL has an entry, either a painter or null. The private content composable reads that map page
 * by page. Both composables report the user's choices through one action callback, covering
 * closing and whether the banner should keep showing.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner

import android.graphics.drawable.BitmapDrawable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

@Composable
fun FeatureBannerDialog(
    featureBanner: FeatureBanner,
    alwaysShowBanner: Boolean,
    onFeatureBannerAction: (FeatureBannerAction) -> Unit
) {
    val context = LocalContext.current
    val imageLoader = Coil.imageLoader(context)
    // Survives recomposition. A null value marks a load that failed or produced no bitmap; it
    // still counts toward the loaded check, so one broken URL cannot keep the dialog hidden.
    val imagePainters = remember { mutableStateMapOf<String, Painter?>() }

    val bannerImages = featureBanner.banners
    val bannerVersion = featureBanner.version

    // Restarts whenever the URL list or the banner version changes. Clearing first matters because
    // leftover painters from the previous banner would otherwise satisfy the size check before the
    // new images arrive.
    LaunchedEffect(bannerImages, bannerVersion) {
        imagePainters.clear()

        val concurrencyLimit = 4
        // Every URL gets its own coroutine, but the semaphore lets only four requests run at once.
        // With ten URLs, ten coroutines start and six wait in acquire.
        val semaphore = Semaphore(concurrencyLimit)

        // Suspends until every child load finishes, and cancelling the effect cancels all of them
        // together.
        coroutineScope {
            bannerImages.forEach { imageUrl ->
                launch {
                    // Acquired outside the try, so release in finally runs only for a permit that
                    // was actually obtained.
                    semaphore.acquire()
                    try {
                        val request = ImageRequest.Builder(context)
                            .data(imageUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build()

                        val result = imageLoader.execute(request)
                        // Only BitmapDrawable results become painters. Any other drawable type
                        // stores null, which counts as loaded but leaves that page blank.
                        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                        imagePainters[imageUrl] = bitmap?.asImageBitmap()?.let { BitmapPainter(it) }
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so that a restarted or disposed effect stops
                        // cleanly instead of recording a null entry.
                        if (e is CancellationException) throw e
                        // Any other error records null so that the entry count can still reach its
                        // target.
                        imagePainters[imageUrl] = null
                    } finally {
                        semaphore.release()
                    }
                }
            }
        }
    }

    // Uses distinct because duplicate URLs share one map key. For example, [a, b, a] is complete
    // at two entries, not three. An empty list shows the dialog at once.
    val allImagesLoaded = featureBanner.banners.isEmpty() || imagePainters.size == featureBanner.banners.distinct().size

    AnimatedVisibility(
        allImagesLoaded
    ) {
        // Dismissing from outside sends the same close action as the Close button.
        PokerDialog(
            onDismissRequest = { onFeatureBannerAction(FeatureBannerAction.OnCloseDialog(featureBanner)) },
            showIcon = false
        ) {
            FeatureBannerDialogContent(
                painters = imagePainters,
                featureBanner = featureBanner,
                alwaysShowBanner = alwaysShowBanner,
                onFeatureBannerAction = onFeatureBannerAction
            )
        }
    }
}

@Composable
private fun FeatureBannerDialogContent(
    painters: Map<String, Painter?>,
    featureBanner: FeatureBanner,
    alwaysShowBanner: Boolean,
    onFeatureBannerAction: (FeatureBannerAction) -> Unit
) {
    val banners = featureBanner.banners
    // The pager needs at least one page. With no banners the count is 1 and the pager is not
    // drawn, so Previous and the dots stay hidden and the last-page check shows Close.
    val bannerCount = if (banners.isEmpty()) 1 else banners.size
    val pagerState = rememberPagerState {
        bannerCount
    }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (banners.isNotEmpty()) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 0.dp)
            ) { page ->
                painters[banners[page]]?.let {
                    PokerImage(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        painter = it,
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }

        PokerText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = featureBanner.description,
            textAlign = TextAlign.Center
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopEnd
        ) {
            // Checked means "don't show again", so the value is inverted both ways. It starts
            // checked when alwaysShowBanner is false, and ticking it sends ShouldShow with false.
            PokerCheckbox(
                initialState = !alwaysShowBanner,
                text = stringResource(id = R.string.dont_show_again),
                onCheckedChange = { doNotShow ->
                    onFeatureBannerAction(
                        FeatureBannerAction.ShouldShow(featureBanner, !doNotShow)
                    )
                }
            )
        }

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The three slots share equal weight, so hiding Previous or the dots leaves the
            // remaining buttons in place.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                if (pagerState.pageCount > 1) {
                    PokerButton(
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        text = stringResource(id = R.string.previous),
                        onClick = {
                            if (pagerState.currentPage != 0) {
                                // The page-0 guard above prevents scrolling to page -1.
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            }
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                if (pagerState.pageCount > 1) {
                    Row {
                        // One dot per page, with the current page drawn in the accent colour. For
                        // example, on page 1 of 3 the middle dot is highlighted.
                        for (i in 0 until pagerState.pageCount) {
                            val isActive = pagerState.currentPage == i

                            Box(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (isActive) {
                                            AppTheme.colors.accent
                                        } else {
                                            AppTheme.colors.inactiveText
                                        }
                                    )
                                    .size(10.dp)
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // On the last page Next becomes Close, so this button closes the dialog only from
                // the final page. Outside dismissal works from any page.
                val isLastPage = pagerState.currentPage == pagerState.pageCount - 1
                if (isLastPage) {
                    PokerButton(
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        text = stringResource(id = R.string.close),
                        onClick = {
                            onFeatureBannerAction(FeatureBannerAction.OnCloseDialog(featureBanner))
                        }
                    )
                } else {
                    PokerButton(
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        text = stringResource(id = R.string.next),
                        onClick = {
                            scope.launch {
                                // No bounds check is needed because this button exists only when
                                // the current page is not the last.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewFeatureBannerDialog() {
    // Passes an empty painter map, so every pager page renders blank and only the text, checkbox
    // and buttons appear.
    FeatureBannerDialogContent(
        painters = emptyMap(),
        featureBanner = FeatureBanner.dummyFeatureBanner,
        alwaysShowBanner = true,
        onFeatureBannerAction = {}
    )
}
