package app.util

/** The product list last published by the billing flow, so the same list is not published twice. */
var productList: List<*>? = null
