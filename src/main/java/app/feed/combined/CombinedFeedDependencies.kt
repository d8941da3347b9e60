/*
 * Groups the combined-feed API client with an AttachmentsHelper so both can be passed as one
 * dependency.
 */
package app.feed.combined

import app.attachments2.AttachmentsHelper
import app.media.combinedfeed.CombinedFeedApi

class CombinedFeedDependencies(
    val api: CombinedFeedApi,
    val mapper: AttachmentsHelper
)
