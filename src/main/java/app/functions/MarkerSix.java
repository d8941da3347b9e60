package app.functions;

public interface MarkerSix extends app.lambda.Function {
}
