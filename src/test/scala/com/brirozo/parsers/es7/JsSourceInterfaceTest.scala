/*
 * Checks the exact JavaScript text that render produces for hand-built nodes, using Example's node
 * and id builders and the implicit mapping from the JsSourceInterface import. Each test pins down
 * one layout rule with expected strings: how statements are separated, null and missing children,
 * literal formatting, line breaking in objects and JSX, and the error for an unmapped node type.
 */
package com.brirozo.parsers.es7

import com.brirozo.marvin.common.ast.{AstArray, AstBoolean, AstNull, AstNumber, AstProperty, AstString}
import com.brirozo.marvin.runtime.mutators.AstMutator.render
import com.brirozo.parsers.es7.Example.{id, node}
import com.brirozo.parsers.es7.JsSourceInterface._
import org.junit.jupiter.api.Assertions.{assertEquals, assertThrows, assertTrue}
import org.junit.jupiter.api.Test

class JsSourceInterfaceTest {
  private def literal(value: AstProperty) = node("Literal", "value" -> value)

  private def list(items: AstProperty*) = AstArray(items)

  /**
   * The right side is a Double, so 1 goes through writeValue's whole-number branch and is written
   * as "1", not "1.0".
   */
  private def binary(left: String, operator: String, right: Double) =
    node("BinaryExpression", "left" -> id(left), "operator" -> AstString(operator), "right" -> literal(AstNumber(right)))

  /**
   * Statements in a Program are separated by a blank line, and a block puts its call on its own
   * line. A ReturnStatement whose argument is AstNull writes just "return;", because writeChild
   * writes nothing for a null child.
   */
  @Test def programWritesEachStatementInItsLayout(): Unit = {
    val call = node("ExpressionStatement", "expression" -> node("CallExpression", "callee" ->
      node("MemberExpression", "object" -> node("ThisExpression"), "property" -> id("log")), "arguments" -> list(id("a"), id("b"))))
    val program = node("Program", "body" -> list(
      node("VariableDeclaration", "kind" -> AstString("let"), "declarations" -> list(
        node("VariableDeclarator", "id" -> id("a"), "init" -> literal(AstNumber(0))))),
      node("IfStatement", "test" -> binary("a", ">", 1), "consequent" -> node("BlockStatement", "body" -> list(call)),
        "alternate" -> node("ReturnStatement", "argument" -> AstNull))))
    assertEquals("let a = 0;\n\nif ( a > 1 ) {\nthis.log(a, b);\n} else return;", render(program))
  }

  /**
   * The loop runs the same checks twice, once with the optional keys absent and once with them set
   * to AstNull. Both runs must give the same text, because write looks each key up with
   * getOrElse(key, AstNull).
   */
  @Test def missingKeyAndExplicitNullTakeTheSameLayout(): Unit = {
    val update = node("UpdateExpression", "argument" -> id("i"), "operator" -> AstString("++"))
    for (absent <- Seq(Map.empty[String, AstProperty], Map("alternate" -> AstNull, "init" -> AstNull))) {
      val ifStatement = node("IfStatement", "test" -> id("ok"), "consequent" -> node("BreakStatement"))
      val forStatement = node("ForStatement", "test" -> binary("i", "<", 3), "update" -> update, "body" -> node("EmptyStatement"))
      // Without an alternate, the if writes no else part. Without an init, the for loop keeps its
      // first semicolon with nothing before it.
      assertEquals("if ( ok ) break;", render(ifStatement.copy(properties = ifStatement.properties ++ absent)))
      assertEquals("for ( ; i < 3; i++ ) ;", render(forStatement.copy(properties = forStatement.properties ++ absent)))
    }
  }

  @Test def literalsWriteTheirValueByKind(): Unit = {
    // A string Literal is wrapped in single quotes. AstNumber(1) takes the isWhole branch, and 2.5
    // falls through to Double.toString.
    val values = Seq(AstString("a") -> "'a'", AstNumber(1) -> "1", AstNumber(2.5) -> "2.5", AstBoolean(true) -> "true", AstNull -> "null")
    for ((value, expected) <- values) assertEquals(expected, render(literal(value)))
  }

  @Test def objectExpressionBreaksLinesAboveThreeProperties(): Unit = {
    // key - 'a' is Char arithmetic, so the keys a to d get the values 0 to 3.
    val properties = "abcd".map(key => node("Property", "key" -> id(key.toString), "value" -> literal(AstNumber(key - 'a'))))
    // Three properties stay on one line, joined by ", ". A fourth property switches every
    // separator to ",\n".
    assertEquals("{ a: 0, b: 1, c: 2 }", render(node("ObjectExpression", "properties" -> AstArray(properties.take(3)))))
    assertEquals("{ a: 0,\nb: 1,\nc: 2,\nd: 3 }", render(node("ObjectExpression", "properties" -> AstArray(properties))))
  }

  @Test def declaratorWithoutInitWritesOnlyItsName(): Unit = {
    val declaration = node("VariableDeclaration", "kind" -> AstString("let"), "declarations" -> list(node("VariableDeclarator", "id" -> id("x"))))
    assertEquals("let x;", render(declaration))
  }

  @Test def unknownNodeTypeFailsNamingIt(): Unit = {
    // The unmapped type is nested inside a mapped statement, so the exception comes from rendering
    // the child and still names YieldExpression.
    val error = assertThrows(classOf[NoSuchElementException], () => render(node("ExpressionStatement", "expression" -> node("YieldExpression"))))
    assertTrue(error.getMessage.contains("YieldExpression"))
  }

  @Test def jsxElementsAndFragmentsWriteJsx(): Unit = {
    def name(text: String) = node("JSXIdentifier", "name" -> AstString(text))
    def element(tag: String, attributes: Seq[AstProperty], children: Seq[AstProperty], selfClosing: Option[Boolean]) = {
      // With None the selfClosing key is left out entirely, which differs from Some(false).
      // Some(true) also makes the closing element AstNull.
      val opening = node("JSXOpeningElement", Seq("name" -> name(tag), "attributes" -> AstArray(attributes)) ++ selfClosing.map("selfClosing" -> AstBoolean(_)): _*)
      node("JSXElement", "openingElement" -> opening, "children" -> AstArray(children),
        "closingElement" -> (if (selfClosing.contains(true)) AstNull else node("JSXClosingElement", "name" -> name(tag))))
    }
    def container(expression: String) = node("JSXExpressionContainer", "expression" -> id(expression))
    val attribute = node("JSXAttribute", "name" -> name("bar"), "value" -> container("x"))
    val spread = node("JSXSpreadAttribute", "argument" -> id("rest"))
    val text = node("JSXText", "value" -> AstString("Hello "))

    // Two attributes and two children are each put on their own line, while the cases below, with
    // one attribute or one child, stay on a single line.
    assertEquals("<div\nbar={x}\n{...rest}\n>\nHello \n{name}\n</div>",
      render(element("div", Seq(attribute, spread), Seq(text, container("name")), Some(false))))
    assertEquals("<Foo bar={x}/>", render(element("Foo", Seq(attribute), Nil, Some(true))))
    assertEquals("<p>Hello </p>", render(element("p", Nil, Seq(text), None)))
    val fragment = node("JSXFragment", "openingFragment" -> node("JSXOpeningFragment"), "closingFragment" -> node("JSXClosingFragment"),
      "children" -> list(element("a", Nil, Nil, Some(true)), element("b", Nil, Nil, Some(true))))
    assertEquals("<>\n<a/>\n<b/>\n</>", render(fragment))
  }
}
