package com.brirozo.marvin.runtime.mutators

import com.brirozo.marvin.common.ast.BaseAstNode
import com.brirozo.marvin.runtime.pattern.{CodePattern, PatternMatcher}

/**
 * Declares the token layout in which one node type is written as source.
 */
trait AstMutator {
  val nodeType: String

  def expectedPattern(node: BaseAstNode): CodePattern
}

object AstMutator {

  /**
   * Writes `node` as source: the components of the layout that the mapping's mutator for its node
   * type declares, in order, each written by the matcher.
   *
   * @throws NoSuchElementException when no mutator is mapped to the node's type
   */
  def render(node: BaseAstNode)(implicit mutators: NodeMutatorMap, matcher: PatternMatcher): String = {
    val mutator = mutators.mapping.getOrElse(node.nodeType, throw new NoSuchElementException(s"No mutator for node type ${node.nodeType}"))
    mutator.expectedPattern(node).components.map(matcher.write(_, node)).mkString
  }
}

/**
 * Maps each node type name to the mutator that renders it.
 */
trait NodeMutatorMap {
  val mapping: Map[String, AstMutator]
}
