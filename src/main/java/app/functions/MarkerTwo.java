package app.functions;

public interface MarkerTwo extends app.lambda.Function {
}
