package app.coroutines

import app.convert.ModelMapper

/** The model mapper's `transform`, as the promo cards service calls it on [Defaults.defaultScope] (kind 14, which always gives a list). */
fun ModelMapper.map(value: Any?): Any = transform(value) as Any
