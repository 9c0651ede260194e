package com.brirozo.marvin.runtime.pattern

import com.brirozo.marvin.common.ast.{AstArray, AstBoolean, AstNull, AstNumber, AstProperty, AstString, BaseAstNode}
import com.brirozo.marvin.runtime.mutators.{AstMutator, NodeMutatorMap}

/**
 * One piece of a node's token layout.
 */
sealed trait PatternComponent

/**
 * Fixed source text, such as a keyword or a bracket.
 */
case class SymbolComponent(text: String) extends PatternComponent

case object Space extends PatternComponent

case object Line extends PatternComponent

case object Empty extends PatternComponent

/**
 * The child node held in the property `key`.
 */
case class ChildNode(key: String) extends PatternComponent

/**
 * The child nodes of the array held in the property `key`, joined with `separator`.
 */
case class ChildNodeList(key: String, separator: String) extends PatternComponent

/**
 * The value of the property `key`, written as text.
 */
case class PropertyBinding(key: String) extends PatternComponent

/**
 * The token layout of one node: its components, written in order with nothing between them.
 */
case class CodePattern(components: Seq[PatternComponent])

/**
 * Turns the components of a node's layout into source text. Every member has a default, so
 * `new PatternMatcher {}` writes each layout as it is declared.
 */
trait PatternMatcher {

  def write(component: PatternComponent, node: BaseAstNode)(implicit mutators: NodeMutatorMap): String = component match {
    case SymbolComponent(text) => text
    case Space => " "
    case Line => "\n"
    case Empty => ""
    case ChildNode(key) => writeChild(node.properties.getOrElse(key, AstNull))
    case ChildNodeList(key, separator) => node.properties.getOrElse(key, AstNull) match {
      case AstArray(children) => children.map(writeChild).mkString(separator)
      case _ => ""
    }
    case PropertyBinding(key) => writeValue(node.properties.getOrElse(key, AstNull))
  }

  /**
   * Renders a child node through its own type's mutator. A null child writes nothing.
   */
  def writeChild(child: AstProperty)(implicit mutators: NodeMutatorMap): String = child match {
    case AstNull => ""
    case node: BaseAstNode => AstMutator.render(node)(mutators, this)
  }

  /**
   * Writes a value as JavaScript does: a string as it is, `1` rather than `1.0`, `true`, `null`.
   */
  def writeValue(value: AstProperty): String = value match {
    case AstString(text) => text
    case AstNumber(number) => if (number.isWhole) BigDecimal(number).toBigInt.toString else number.toString
    case AstBoolean(flag) => flag.toString
    case AstNull => "null"
  }
}
