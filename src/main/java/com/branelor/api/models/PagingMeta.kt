/*
 * Page and item totals as non-null Ints, with no JSON key annotations.
 */
package com.branelor.api.models

import androidx.annotation.Keep

@Keep
class PagingMeta(
    val totalPages: Int,
    val totalCount: Int
)
