package com.brirozo.marvin.runtime.predicates

import com.brirozo.marvin.common.ast.{AstNull, AstProperty}

/**
 * True for a null property value.
 */
object isNull {
  def evaluate(property: AstProperty): Boolean = property == AstNull
}
