/*
 * Builds a const declaration and an if/else statement by hand, puts both in a Program body array,
 * and prints the text that AstMutator.render returns. The mutator map and matcher that render
 * takes implicitly come from the wildcard JsSourceInterface import.
 */
package com.brirozo.parsers.es7

import com.brirozo.marvin.common.ast.{AstArray, AstNumber, AstProperty, AstString, BaseAstNode}
import com.brirozo.marvin.runtime.mutators.AstMutator
import com.brirozo.parsers.es7.JsSourceInterface._

/**
 * Builds a small Program AST by hand and prints its JavaScript source.
 */
object Example {
  /**
   * Properties become a Map, so a repeated name keeps its last value.
   */
  def node(nodeType: String, properties: (String, AstProperty)*) = BaseAstNode(nodeType, properties.toMap)

  def id(name: String) = node("Identifier", "name" -> AstString(name))

  def main(args: Array[String]): Unit = {
    val declaration = node("VariableDeclaration", "kind" -> AstString("const"), "declarations" -> AstArray(Seq(
      node("VariableDeclarator", "id" -> id("greeting"), "init" -> node("Literal", "value" -> AstString("hi"))),
      node("VariableDeclarator", "id" -> id("count"), "init" -> node("Literal", "value" -> AstNumber(2))))))
    // Each call builds a new block holding one call of log. Calling log() gives an empty arguments
    // array, which a ChildNodeList writes as an empty string.
    def log(arguments: AstProperty*) = node("BlockStatement", "body" -> AstArray(Seq(node("ExpressionStatement",
      "expression" -> node("CallExpression", "callee" -> id("log"), "arguments" -> AstArray(arguments))))))
    val ifStatement = node("IfStatement",
      "test" -> node("BinaryExpression", "left" -> id("count"), "operator" -> AstString(">"), "right" -> node("Literal", "value" -> AstNumber(1))),
      "consequent" -> log(id("greeting"), id("count")),
      "alternate" -> log())
    println(AstMutator.render(node("Program", "body" -> AstArray(Seq(declaration, ifStatement)))))
  }
}
