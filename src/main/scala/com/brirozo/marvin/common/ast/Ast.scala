package com.brirozo.marvin.common.ast

/**
 * The value of one node property: a node, an array, a string, a number, a boolean or null.
 */
trait AstProperty

case class AstString(value: String) extends AstProperty

/**
 * A JavaScript number.
 */
case class AstNumber(value: Double) extends AstProperty

case class AstBoolean(value: Boolean) extends AstProperty

/**
 * An array of property values, such as a node's list of child nodes.
 */
case class AstArray(children: Seq[AstProperty]) extends AstProperty

/**
 * JavaScript's null. It also stands in for a missing property.
 */
case object AstNull extends AstProperty

/**
 * An AST node: its node type, such as "IfStatement", and its properties by name.
 */
case class BaseAstNode(nodeType: String, properties: Map[String, AstProperty]) extends AstProperty
