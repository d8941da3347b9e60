package breadcrumbs

/** Told which crumb of a breadcrumb trail was tapped. */
fun interface BreadCrumbListener {
    fun onBreadCrumbClicked(breadCrumb: BreadCrumb)
}
