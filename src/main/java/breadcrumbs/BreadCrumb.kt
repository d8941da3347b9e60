/*
 * Value for one crumb, and equality compares both the nullable title and tag.
 */
package breadcrumbs

data class BreadCrumb(val title: String?, val tag: Long?)
