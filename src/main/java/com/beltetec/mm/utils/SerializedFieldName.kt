package com.beltetec.mm.utils

/**
 * Retain the annotation at runtime so that it can be
 * used to control serialization/deserialization behavior.
 */
@Retention(
  AnnotationRetention.RUNTIME
)
@MustBeDocumented
@Target(
  AnnotationTarget.FIELD
)
annotation class SerializedFieldName(val value: String)
