/*
 * Describes, for each JavaScript and JSX syntax node type, how a node of that type is laid out as
 * source text, by pairing the type name with an AstMutator. Each mutator's expectedPattern builds
 * a CodePattern for one node from fixed symbols, Space and Line components, child-node slots and
 * property bindings. Some mutators pick between layouts by checking whether an optional property
 * is null or how many children an array holds. The mapping at the end holds one instance of each
 * mutator under the same key as its nodeType, and the object offers itself and a shared
 * PatternMatcher as implicits.
 */
package com.brirozo.parsers.es7

import com.brirozo.marvin.common.ast.{AstArray, AstBoolean, AstNull, AstNumber, AstString, BaseAstNode}
import com.brirozo.marvin.runtime.mutators.{AstMutator, NodeMutatorMap}
import com.brirozo.marvin.runtime.pattern._

import com.brirozo.marvin.runtime.predicates._

import scala.util.Try

/**
 * To support a new node type, add a class whose nodeType matches the type name and an entry in
 * mapping under that same key; a class missing from mapping is never looked up through this
 * object.
 */
object JsSourceInterface extends NodeMutatorMap {

  /**
   * Makes this object the implicit NodeMutatorMap wherever it is in scope, so pattern code can
   * resolve child node types back to these mutators.
   */
  implicit val nodeMutatorMap = this

  /**
   * One anonymous PatternMatcher with no overrides, created once and shared implicitly by
   * everything that imports it.
   */
  implicit val patternMatcher = new PatternMatcher {}
  
  class UnaryExpression extends AstMutator {
    override val nodeType = "UnaryExpression"

    /**
     * The operator is a fixed "typeof" symbol rather than a PropertyBinding, so every
     * UnaryExpression gets the same leading text whatever its operator property holds.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("typeof"), Space, ChildNode("argument")))
}
  class UpdateExpression extends AstMutator {
    override val nodeType = "UpdateExpression"

    /**
     * The operator follows the argument with no separator, giving the postfix form such as i++. No
     * prefix property is read, so the operator is always placed after the argument.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("argument"), PropertyBinding("operator")))
}
  class SequenceExpression extends AstMutator {
    override val nodeType = "SequenceExpression"

    /**
     * Expressions are joined by ", ", so a, b, c comes out on one line.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNodeList("expressions", ", ")))
}
  class CallExpression extends AstMutator {
    override val nodeType = "CallExpression"

    /**
     * Unlike NewExpression, no Space pads the argument list, so a call looks like f(a, b).
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("callee"), SymbolComponent("("), ChildNodeList("arguments", ", "), SymbolComponent(")")))
}
  class CatchClause extends AstMutator {
    override val nodeType = "CatchClause"

    /**
     * The param sits inside spaced parentheses before the body, which is expected to be a block.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("catch"), Space, SymbolComponent("("), Space, ChildNode("param"), Space, SymbolComponent(")"), Space, ChildNode("body")))
}
  class IfStatement extends AstMutator {
    override val nodeType = "IfStatement"

    def expectedPattern(node: BaseAstNode) = {
      // A missing alternate key defaults to AstNull, so a missing key and an explicit null both
      // pick the layout without "else".
      val alternateIsNull = isNull.evaluate(node.properties.getOrElse("alternate", AstNull))
      if (!alternateIsNull) new CodePattern(Seq(SymbolComponent("if"), Space, SymbolComponent("("), Space, ChildNode("test"), Space, SymbolComponent(")"), Space, ChildNode("consequent"), Space, SymbolComponent("else"), Space, ChildNode("alternate")))
      else new CodePattern(Seq(SymbolComponent("if"), Space, SymbolComponent("("), Space, ChildNode("test"), Space, SymbolComponent(")"), Space, ChildNode("consequent")))
    }

}
  class BlockStatement extends AstMutator {
    override val nodeType = "BlockStatement"

    /**
     * Each body statement goes on its own line, and Line components put the braces on lines of
     * their own.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("{"), Line, ChildNodeList("body", "\n"), Line, SymbolComponent("}")))
}
  class SwitchStatement extends AstMutator {
    override val nodeType = "SwitchStatement"

    /**
     * Unlike if and while, no Space pads the discriminant inside the parentheses, and the cases
     * are separated by newlines between braces on their own lines.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("switch"), Space, SymbolComponent("("), ChildNode("discriminant"), SymbolComponent(")"), Space, SymbolComponent("{"), Line, ChildNodeList("cases", "\n"), Line, SymbolComponent("}")))
}
  class SwitchCase extends AstMutator {
    override val nodeType = "SwitchCase"

    def expectedPattern(node: BaseAstNode) = {
      // a case without a test is the default case
      val isDefaultCase = isNull.evaluate(node.properties.getOrElse("test", AstNull))
      // The two layouts differ after the colon. The default case uses Line, so its first statement
      // starts on the next line, while a test case uses Space, so its first statement stays on the
      // case line.
      if (isDefaultCase) new CodePattern(Seq(SymbolComponent("default"), SymbolComponent(":"), Line, ChildNodeList("consequent", "\n")))
      else new CodePattern(Seq(SymbolComponent("case"), Space, ChildNode("test"), SymbolComponent(":"), Space, ChildNodeList("consequent", "\n")))
    }

}
  class NewExpression extends AstMutator {
    override val nodeType = "NewExpression"

    /**
     * Unlike CallExpression, Space components pad the inside of the argument parentheses.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("new"), Space, ChildNode("callee"), SymbolComponent("("), Space, ChildNodeList("arguments", ", "), Space, SymbolComponent(")")))
}
  class LogicalExpression extends AstMutator {
    override val nodeType = "LogicalExpression"

    /**
     * The operator text comes from the node's operator property, for example a && b.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("left"), Space, PropertyBinding("operator"), Space, ChildNode("right")))
}
  class ClassBody extends AstMutator {
    override val nodeType = "ClassBody"

    /**
     * Always emits "{}" and reads none of the body's members.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("{}")))
}
  class ContinueStatement extends AstMutator {
    override val nodeType = "ContinueStatement"

    /**
     * A single fixed symbol, so any label on the node is not emitted.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("continue;")))
}
  class Literal extends AstMutator {
    override val nodeType = "Literal"

    def expectedPattern(node: BaseAstNode) = {
      // The missing-key default of AstNull is also meant to be caught by isNull here, so the apply
      // call below is reached only when a value exists; apply on a missing key would throw
      // NoSuchElementException.
      val valueIsNull = isNull.evaluate(node.properties.getOrElse("value", AstNull))
      if (valueIsNull) new CodePattern(Seq(SymbolComponent("null")))
      else {
        // Only the runtime type of the value decides quoting. For example, AstString a gives 'a'
        // and AstNumber 3 gives 3.
        node.properties("value") match {
          // Strings are the only values wrapped in single quotes.
          case _: AstString => new CodePattern(Seq(SymbolComponent("'"), PropertyBinding("value"), SymbolComponent("'")))
          // Numbers, booleans and every other value are bound as is. The three non-string cases
          // build identical patterns.
          case _: AstNumber => new CodePattern(Seq(PropertyBinding("value")))
          case _: AstBoolean => new CodePattern(Seq(PropertyBinding("value")))
          case _ => new CodePattern(Seq(PropertyBinding("value")))
        }
      }
    }

}
  class StringLiteral extends AstMutator {
    override val nodeType = "StringLiteral"

    def expectedPattern(node: BaseAstNode) = {
      // Same null handling as Literal, but the value is wrapped in double quotes rather than
      // single quotes.
      val valueIsNull = isNull.evaluate(node.properties.getOrElse("value", AstNull))
      if (valueIsNull) new CodePattern(Seq(SymbolComponent("null")))
      else new CodePattern(Seq(SymbolComponent("\""), PropertyBinding("value"), SymbolComponent("\"")))
    }

}
  class ConditionalExpression extends AstMutator {
    override val nodeType = "ConditionalExpression"

    /**
     * Line components follow "?" and ":", so the consequent and the alternate each begin on a new
     * line.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("test"), Space, SymbolComponent("?"), Line, ChildNode("consequent"), Space, SymbolComponent(":"), Line, ChildNode("alternate")))
}
  class AssignmentExpression extends AstMutator {
    override val nodeType = "AssignmentExpression"

    /**
     * Same shape as BinaryExpression, with the operator such as = or += taken from the node.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("left"), Space, PropertyBinding("operator"), Space, ChildNode("right")))
}
  class ClassDeclaration extends AstMutator {
    override val nodeType = "ClassDeclaration"

    def expectedPattern(node: BaseAstNode) = {
      // The extends clause appears only when superClass is non-null, for example class A extends B
      // { } against class A { }.
      val superClassIsNull = isNull.evaluate(node.properties.getOrElse("superClass", AstNull))
      if (superClassIsNull) new CodePattern(Seq(SymbolComponent("class"), Space, ChildNode("id"), Space, ChildNode("body")))
      else new CodePattern(Seq(SymbolComponent("class"), Space, ChildNode("id"), Space, SymbolComponent("extends"), Space, ChildNode("superClass"), Space, ChildNode("body")))
    }

}
  class Program extends AstMutator {
    override val nodeType = "Program"

    /**
     * Top-level statements are separated by "\n\n", which leaves a blank line between them.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNodeList("body", "\n\n")))
}
  class MemberExpression extends AstMutator {
    override val nodeType = "MemberExpression"

    /**
     * Always uses the dot form, and no computed-access property is read.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("object"), SymbolComponent("."), ChildNode("property")))
}
  class VariableDeclarator extends AstMutator {
    override val nodeType = "VariableDeclarator"

    def expectedPattern(node: BaseAstNode) = {
      // A declarator with no init emits only its id, as in let x, and with an init emits x = 1.
      val initIsNull = isNull.evaluate(node.properties.getOrElse("init", AstNull))
      if (initIsNull) new CodePattern(Seq(ChildNode("id")))
      else new CodePattern(Seq(ChildNode("id"), Space, SymbolComponent("="), Space, ChildNode("init")))
    }

}
  class EmptyStatement extends AstMutator {
    override val nodeType = "EmptyStatement"

    /**
     * Emits only the semicolon, as a complete statement.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent(";")))
}
  class ReturnStatement extends AstMutator {
    override val nodeType = "ReturnStatement"

    def expectedPattern(node: BaseAstNode) = {
      // With no argument the whole statement is the single symbol "return;", and no Space is
      // added.
      val argumentIsNull = isNull.evaluate(node.properties.getOrElse("argument", AstNull))
      if (argumentIsNull) new CodePattern(Seq(SymbolComponent("return;")))
      else new CodePattern(Seq(SymbolComponent("return"), Space, ChildNode("argument"), SymbolComponent(";")))
    }

}
  class WhileStatement extends AstMutator {
    override val nodeType = "WhileStatement"

    /**
     * Same spacing as IfStatement: spaced parentheses around the test, then the body.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("while"), Space, SymbolComponent("("), Space, ChildNode("test"), Space, SymbolComponent(")"), Space, ChildNode("body")))
}
  class VariableDeclaration extends AstMutator {
    override val nodeType = "VariableDeclaration"

    /**
     * The kind property supplies the keyword. For example, kind let with declarators x and y = 2
     * gives let x, y = 2; where each declarator uses the VariableDeclarator layout.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(PropertyBinding("kind"), Space, ChildNodeList("declarations", ", "), SymbolComponent(";")))
}
  class TryStatement extends AstMutator {
    override val nodeType = "TryStatement"

    /**
     * Only the block and the handler are emitted, and no finalizer property is read.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("try"), Space, ChildNode("block"), Space, ChildNode("handler")))
}
  class ForStatement extends AstMutator {
    override val nodeType = "ForStatement"

    def expectedPattern(node: BaseAstNode) = {
      // Only init is checked for null. test and update are always emitted as child nodes, and a
      // missing init leaves "( ;" so the header keeps both semicolons.
      val initIsNull = isNull.evaluate(node.properties.getOrElse("init", AstNull))
      if (!initIsNull) new CodePattern(Seq(SymbolComponent("for"), Space, SymbolComponent("("), Space, ChildNode("init"), SymbolComponent(";"), Space, ChildNode("test"), SymbolComponent(";"), Space, ChildNode("update"), Space, SymbolComponent(")"), Space, ChildNode("body")))
      else new CodePattern(Seq(SymbolComponent("for"), Space, SymbolComponent("("), Space, SymbolComponent(";"), Space, ChildNode("test"), SymbolComponent(";"), Space, ChildNode("update"), Space, SymbolComponent(")"), Space, ChildNode("body")))
    }

}
  class ForInStatement extends AstMutator {
    override val nodeType = "ForInStatement"

    /**
     * Spaced parentheses around left in right, then the body.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("for"), Space, SymbolComponent("("), Space, ChildNode("left"), Space, SymbolComponent("in"), Space, ChildNode("right"), Space, SymbolComponent(")"), Space, ChildNode("body")))
}
  class MethodDefinition extends AstMutator {
    override val nodeType = "MethodDefinition"

    /**
     * The key and the value are placed next to each other with nothing between them.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("key"), ChildNode("value")))
}
  class BinaryExpression extends AstMutator {
    override val nodeType = "BinaryExpression"

    /**
     * The operator comes from the node, with a Space on each side, for example a + b.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("left"), Space, PropertyBinding("operator"), Space, ChildNode("right")))
}
  class FunctionExpression extends AstMutator {
    override val nodeType = "FunctionExpression"

    def expectedPattern(node: BaseAstNode) = {
      // A named function places Space, id, "(" after the keyword. An anonymous one uses the single
      // symbol "function(", so no space comes before the parenthesis.
      val idIsNull = isNull.evaluate(node.properties.getOrElse("id", AstNull))
      if (!idIsNull) new CodePattern(Seq(SymbolComponent("function"), Space, ChildNode("id"), SymbolComponent("("), Space, ChildNodeList("params", ", "), Space, SymbolComponent(")"), Space, ChildNode("body")))
      else new CodePattern(Seq(SymbolComponent("function("), Space, ChildNodeList("params", ", "), Space, SymbolComponent(")"), Space, ChildNode("body")))
    }

}
  class Identifier extends AstMutator {
    override val nodeType = "Identifier"

    /**
     * Emits the name property as it is.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(PropertyBinding("name")))
}
  class ObjectExpression extends AstMutator {
    override val nodeType = "ObjectExpression"

    def expectedPattern(node: BaseAstNode) = {
      // Try turns a missing properties key or a non-AstArray value into false, which selects the
      // inline layout. For example, four properties are joined by ",\n" and three by ", ".
      val moreThanThreeProperties = Try(node.properties("properties").asInstanceOf[AstArray].children.size > 3).getOrElse(false)
      if (moreThanThreeProperties) new CodePattern(Seq(SymbolComponent("{"), Space, ChildNodeList("properties", ",\n"), Space, SymbolComponent("}")))
      else new CodePattern(Seq(SymbolComponent("{"), Space, ChildNodeList("properties", ", "), Space, SymbolComponent("}")))
    }

}
  class ThrowStatement extends AstMutator {
    override val nodeType = "ThrowStatement"

    /**
     * The argument always follows "throw" and a Space, then a semicolon.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("throw"), Space, ChildNode("argument"), SymbolComponent(";")))
}
  class BreakStatement extends AstMutator {
    override val nodeType = "BreakStatement"

    /**
     * A single fixed symbol, so any label is not emitted.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("break;")))
}
  class FunctionDeclaration extends AstMutator {
    override val nodeType = "FunctionDeclaration"

    /**
     * The parentheses are the fixed symbol "()", so the params property is not read.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("function"), Space, ChildNode("id"), SymbolComponent("()"), Space, ChildNode("body")))
}
  class ArrayExpression extends AstMutator {
    override val nodeType = "ArrayExpression"

    /**
     * Unlike ObjectExpression, the elements are always joined by ",\n", whatever their count.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("["), Space, ChildNodeList("elements", ",\n"), Space, SymbolComponent("]")))
}
  class Property extends AstMutator {
    override val nodeType = "Property"

    /**
     * The colon sits directly after the key and is followed by a Space, as in a: 1.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("key"), SymbolComponent(":"), Space, ChildNode("value")))
}
  class ThisExpression extends AstMutator {
    override val nodeType = "ThisExpression"

    /**
     * A fixed keyword with no children.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("this")))
}
  class ExpressionStatement extends AstMutator {
    override val nodeType = "ExpressionStatement"

    /**
     * Every expression statement gets a trailing semicolon.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("expression"), SymbolComponent(";")))
}
  class JSXAttribute extends AstMutator {
    override val nodeType = "JSXAttribute"

    /**
     * No spaces around "=", as in bar={x}.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("name"), SymbolComponent("="), ChildNode("value")))
}
  class JSXSpreadAttribute extends AstMutator {
    override val nodeType = "JSXSpreadAttribute"

    /**
     * The spread argument goes inside braces after "...", as in {...props}.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("{"), SymbolComponent("..."), ChildNode("argument"), SymbolComponent("}")))
}
  class JSXText extends AstMutator {
    override val nodeType = "JSXText"

    /**
     * The text value is emitted with no quotes or delimiters.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(PropertyBinding("value")))
}
  class JSXIdentifier extends AstMutator {
    override val nodeType = "JSXIdentifier"

    /**
     * Emits the name property, as Identifier does.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(PropertyBinding("name")))
}
  class JSXExpressionContainer extends AstMutator {
    override val nodeType = "JSXExpressionContainer"

    /**
     * The expression goes inside braces with no padding.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("{"), ChildNode("expression"), SymbolComponent("}")))
}
  class JSXFragment extends AstMutator {
    override val nodeType = "JSXFragment"

    /**
     * Fragment children are joined by "\n", as JSXElement joins its children, with the opening and
     * closing fragment each on their own line.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(ChildNode("openingFragment"), Line, ChildNodeList("children", "\n"), Line, ChildNode("closingFragment")))
}
  class JSXOpeningFragment extends AstMutator {
    override val nodeType = "JSXOpeningFragment"

    /**
     * The opening fragment is the fixed symbol "<>".
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("<>")))
}
  class JSXClosingFragment extends AstMutator {
    override val nodeType = "JSXClosingFragment"

    /**
     * The closing fragment is the fixed symbol "</>".
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("</>")))
}
  class JSXOpeningElement extends AstMutator {
    override val nodeType = "JSXOpeningElement"

    def expectedPattern(node: BaseAstNode) = {
      // Two or more attributes put each attribute on its own line, with a line break before the
      // closing "/>" or ">". Zero or one attribute stays on the tag's line, with a space only when
      // there is exactly one: for example `<Foo bar={x}/>` versus `<Foo/>`.
      val moreThanOneAttribute = Try(node.properties("attributes").asInstanceOf[AstArray].children.size > 1).getOrElse(false)
      // Like moreThanOneAttribute, a missing key or a non-AstArray value counts as no attributes.
      val hasAttributes = Try(node.properties("attributes").asInstanceOf[AstArray].children.size > 0).getOrElse(false)
      // A missing or non-AstBoolean selfClosing is treated as false, so the tag ends with ">"
      // rather than "/>".
      val selfClosing = Try(node.properties("selfClosing").asInstanceOf[AstBoolean].value).getOrElse(false)
      // Two flags choose between four layouts: multi-line or single-line, each ending with either
      // "/>" or ">".
      if (moreThanOneAttribute) {
        // hasAttributes is always true inside this branch, because more than one attribute implies more
        // than zero, so this picks Line.
        if (selfClosing) new CodePattern(Seq(SymbolComponent("<"), ChildNode("name"), {if (hasAttributes) {
          Line
        } else {
          Empty
        }}, ChildNodeList("attributes", "\n"), Line, SymbolComponent("/>")))
        else new CodePattern(Seq(SymbolComponent("<"), ChildNode("name"), {if (hasAttributes) {
          Line
        } else {
          Empty
        }}, ChildNodeList("attributes", "\n"), Line, SymbolComponent(">")))
      }
      else if (selfClosing) new CodePattern(Seq(SymbolComponent("<"), ChildNode("name"), {if (hasAttributes) {
        // In this single-line branch there is at most one attribute, so Space is chosen only when
        // exactly one attribute exists.
        Space
      } else {
        Empty
      }}, ChildNodeList("attributes", "\n"), SymbolComponent("/>")))
      else new CodePattern(Seq(SymbolComponent("<"), ChildNode("name"), {if (hasAttributes) {
        Space
      } else {
        Empty
      }}, ChildNodeList("attributes", "\n"), SymbolComponent(">")))
    }

}
  class JSXClosingElement extends AstMutator {
    override val nodeType = "JSXClosingElement"

    /**
     * The name goes between "</" and ">", with no spaces.
     */
    def expectedPattern(node: BaseAstNode) = new CodePattern(Seq(SymbolComponent("</"), ChildNode("name"), SymbolComponent(">")))
}
  class JSXElement extends AstMutator {
    override val nodeType = "JSXElement"

    def expectedPattern(node: BaseAstNode) = {
      // A null or missing closingElement means the opening element stands alone, for example a
      // self-closing tag.
      val closingElementIsNull = isNull.evaluate(node.properties.getOrElse("closingElement", AstNull))
      // A missing key or a non-AstArray value counts as one child or fewer.
      val moreThanOneChild = Try(node.properties("children").asInstanceOf[AstArray].children.size > 1).getOrElse(false)
      // The checks are ordered: a null closingElement wins, so children are never emitted for such
      // an element, even when there are several. With more than one child, each goes on its own
      // line between the tags. With zero or one, the output stays inline, as in <b>hi</b>.
      if (closingElementIsNull) new CodePattern(Seq(ChildNode("openingElement")))
      else if (moreThanOneChild) new CodePattern(Seq(ChildNode("openingElement"), Line, ChildNodeList("children", "\n"), Line, ChildNode("closingElement")))
      else new CodePattern(Seq(ChildNode("openingElement"), ChildNodeList("children", " "), ChildNode("closingElement")))
    }

}
  
  // node type name -> mutator that renders it
  val mapping = Map[String, AstMutator](
    "UnaryExpression" -> new UnaryExpression,
    "UpdateExpression" -> new UpdateExpression,
    "SequenceExpression" -> new SequenceExpression,
    "CallExpression" -> new CallExpression,
    "CatchClause" -> new CatchClause,
    "IfStatement" -> new IfStatement,
    "BlockStatement" -> new BlockStatement,
    "SwitchStatement" -> new SwitchStatement,
    "SwitchCase" -> new SwitchCase,
    "NewExpression" -> new NewExpression,
    "LogicalExpression" -> new LogicalExpression,
    "ClassBody" -> new ClassBody,
    "ContinueStatement" -> new ContinueStatement,
    "Literal" -> new Literal,
    "StringLiteral" -> new StringLiteral,
    "ConditionalExpression" -> new ConditionalExpression,
    "AssignmentExpression" -> new AssignmentExpression,
    "ClassDeclaration" -> new ClassDeclaration,
    "Program" -> new Program,
    "MemberExpression" -> new MemberExpression,
    "VariableDeclarator" -> new VariableDeclarator,
    "EmptyStatement" -> new EmptyStatement,
    "ReturnStatement" -> new ReturnStatement,
    "WhileStatement" -> new WhileStatement,
    "VariableDeclaration" -> new VariableDeclaration,
    "TryStatement" -> new TryStatement,
    "ForStatement" -> new ForStatement,
    "ForInStatement" -> new ForInStatement,
    "MethodDefinition" -> new MethodDefinition,
    "BinaryExpression" -> new BinaryExpression,
    "FunctionExpression" -> new FunctionExpression,
    "Identifier" -> new Identifier,
    "ObjectExpression" -> new ObjectExpression,
    "ThrowStatement" -> new ThrowStatement,
    "BreakStatement" -> new BreakStatement,
    "FunctionDeclaration" -> new FunctionDeclaration,
    "ArrayExpression" -> new ArrayExpression,
    "Property" -> new Property,
    "ThisExpression" -> new ThisExpression,
    "ExpressionStatement" -> new ExpressionStatement,
    "JSXAttribute" -> new JSXAttribute,
    "JSXSpreadAttribute" -> new JSXSpreadAttribute,
    "JSXText" -> new JSXText,
    "JSXIdentifier" -> new JSXIdentifier,
    "JSXExpressionContainer" -> new JSXExpressionContainer,
    "JSXFragment" -> new JSXFragment,
    "JSXOpeningFragment" -> new JSXOpeningFragment,
    "JSXClosingFragment" -> new JSXClosingFragment,
    "JSXOpeningElement" -> new JSXOpeningElement,
    "JSXClosingElement" -> new JSXClosingElement,
    "JSXElement" -> new JSXElement
  )

}
